/*
 * Holds an integer selector and one untyped target, and when run performs one of many small
 * deferred actions chosen by the selector. Examples are delivering a pending LiveData value,
 * completing a Worker, refreshing a table-invalidation tracker, stepping an auto-scroll frame and
 * counting down a load timeout. Each branch casts target to the type it needs, so a selector
 * paired with the wrong target fails with ClassCastException at that cast. All mutable state lives
 * on the target, and the auto-scroll branch reposts this same instance every frame.
 * checkUpdatedTables serves only the invalidation branch, which calls it inside its transaction
 * and read lock.
 */
package androidx.lifecycle

import agent.AsrController
import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.Worker
import api.ClientConnection
import api.ConnectionManager
import app.chat.util.TaggedAnimatorListener
import app.chat.util.PagScaleView
import app.chat.util.GameMediaHandler
import app.loader.TypeTaggedHandler
import billing.BillingConnection
import billing.BillingOutcomes
import billing.BillingRequest
import cache.ActiveReferenceCache
import callback.AsrResultCallback
import com.alipay.sdk.app.PayResultActivity
import config.ServerConfig
import common.SqlQuery
import encoder.EncoderSession
import encoder.VideoEncoderTask
import errors.Failures
import java.io.Closeable
import java.lang.ref.ReferenceQueue
import java.util.concurrent.locks.Lock
import maps.SafeMapIterator
import manager.AiManager
import media.PlaybackTicker
import recognition.AsrConfig
import recognition.AsrRecognizer
import recycler.ListItemAnimator
import recycler.ScrollbarController
import ref.TrackedReference
import report.ErrorReporter
import screen.ActivityCloser
import scroll.AutoScroller
import sdk.LocalizedText
import sdk.SdkState
import socket.GateTokenRefresher
import speech.AsrSession
import tech.sud.gip.R
import tech.sud.gip.asr.base.Sudif
import tech.sud.gip.asr.base.utils.ByteArrayBlockingQueue
import tech.sud.gip.core.model.VolcCfg
import tech.sud.gip.logger.SudLogger
import tech.sud.logger.LogUtils
import timer.LoadTimeoutTimer
import tracking.TableInvalidationTracker
import tracking.TableObserverEntry
import unnamed.CommonHelpers
import viewutil.ViewAnimatorRegistry
import widget.DropDownList
import work.CancellableTask

/**
 * Runs one of several posted tasks on [target]; [kind] selects which one.
 */
class PostedTask(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {

    /**
     * This constructor always selects case 10, and the manager argument is not kept.
     */
    constructor(manager: ConnectionManager?, request: BillingRequest?) : this(10, request)

    /**
     * Negative selectors, like those above 28, fall through to the final branch and treat target
     * as an EncoderSession. Exceptions that a branch does not catch propagate out of run to
     * whatever executes the task.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val liveData = target as LiveData<Any?>
                // The pending value is swapped for NOT_SET while holding mDataLock. setValue then
                // runs outside the lock with the value that was taken.
                val newValue = synchronized(liveData.mDataLock) {
                    val pending = liveData.mPendingData
                    liveData.mPendingData = LiveData.NOT_SET
                    pending
                }
                // setValue is the main-thread setter of androidx LiveData, so this branch works
                // only when the task runs on the main thread.
                liveData.setValue(newValue)
            }
            1 -> {
                val worker = target as Worker
                // Any Throwable from doWork, including errors, is stored on mFuture instead of
                // escaping the runnable. The future therefore always receives either a result or a
                // failure.
                try {
                    // doWork runs synchronously on the thread executing this task, and the future
                    // is completed only after it returns.
                    val result = worker.doWork()
                    worker.mFuture.set(result)
                } catch (e: Throwable) {
                    // If mFuture.set itself throws, that Throwable is also passed to setException.
                    worker.mFuture.setException(e)
                }
            }
            // The event goes to the view held by the listener, not to the listener itself.
            2 -> {
                ((target as TaggedAnimatorListener).target as PagScaleView).dispatchEvent(
                    "onAnimationStart"
                )
            }
            3 -> {
                val requestManager = target as com.bumptech.glide.RequestManager
                // The RequestManager registers itself as a listener of its own lifecycle, so from
                // here on it receives that lifecycle's start, stop and destroy callbacks.
                requestManager.lifecycle.addListener(requestManager)
            }
            // startArgument derives the argument from the same session, so target is both the
            // receiver and the source of the argument.
            4 -> {
                (target as AsrSession).startASR(AsrSession.startArgument(target))
                // startTask is cleared only after startASR returns. If startASR throws, the field
                // keeps its value.
                target.startTask = null
            }
            5 -> {
                (target as ActivityCloser).activity.finish()
            }
            6 -> {
                (target as View).isEnabled = true
            }
            7 -> {
                val tracker = target as TableInvalidationTracker
                // The read lock covers both the check and the query. The finally block releases it
                // on every path, including the early return and the caught exceptions.
                val lock: Lock = tracker.database.readWriteLock.readLock()
                // lock() waits while the paired write lock is held, so this refresh never overlaps
                // work done under that write lock.
                lock.lock()
                // set holds the invalidated table ids read in this run, and it is empty after a
                // caught failure.
                val set: Set<Int> = try {
                    // The refresh runs once per pending flag, because compareAndSet clears it. A
                    // second posted run with no new request returns early. The refresh is also
                    // skipped while the writable database is already inside a transaction.
                    if (tracker.ensureInitialization()
                        && tracker.pendingRefresh.compareAndSet(true, false)
                        && !tracker.database.openHelper().writableDatabase().inTransaction()
                    ) {
                        val database = tracker.database.openHelper().writableDatabase()
                        // A non-exclusive transaction makes reading the log and running the
                        // cleanup statement in checkUpdatedTables commit together. If checkUpdatedTables throws,
                        // setTransactionSuccessful is skipped, so endTransaction in the finally
                        // block rolls the transaction back.
                        database.beginTransactionNonExclusive()
                        try {
                            // checkUpdatedTables casts this task's target again, so it reads
                            // through the same tracker whose read lock is held here.
                            val invalidated = checkUpdatedTables()
                            database.setTransactionSuccessful()
                            invalidated
                        } finally {
                            database.endTransaction()
                        }
                    } else {
                        // Returning here still runs the finally block, so the read lock is
                        // released and no observer is notified.
                        return
                    }
                } catch (e: IllegalStateException) {
                    // If the failure came after compareAndSet, the pending flag stays cleared, so
                    // a later run does not retry this request. The empty set skips notification.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } finally {
                    lock.unlock()
                }
                if (set.isNotEmpty()) {
                    // Observers are notified while holding the map's monitor. Every entry sees the
                    // same set before anything else that locks the map can run.
                    synchronized(tracker.observerMap) {
                        val iterator = tracker.observerMap.iterator()
                        while (true) {
                            // The iterator is cast to SafeMapIterator on every step, so an
                            // iterator of any other type throws ClassCastException here.
                            val entries = iterator as SafeMapIterator
                            if (!entries.hasNext()) {
                                break
                            }
                            ((entries.next() as Map.Entry<*, *>).value as TableObserverEntry).notifyInvalidated(set)
                        }
                    }
                }
            }
            8 -> {
                (target as ClientConnection).onClientConnected()
            }
            9 -> {
                val client = ((target as TypeTaggedHandler).target as ClientConnection).client
                // The reason starts with the client's fully qualified class name, so a client of
                // class a.B gives "a.B disconnecting because it was signed out."
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }
            10 -> {
                throw NullPointerException()
            }
            11 -> {
                val refresher = target as GateTokenRefresher
                // The run is logged to both the debug log and the file log before the fetch, so
                // the entries exist even if fetchGateToken throws.
                SudLogger.d(refresher.tag, "delayGetGateTokenTask run")
                LogUtils.file("SudGIPWebSocket", "delayGetGateTokenTask run")
                refresher.fetchGateToken()
            }
            12 -> {
                // The cast and the player lookup happen before the try, so a failure there is not
                // reported through the listener.
                val player = (target as PlaybackTicker).player
                // Any exception while reading progress reports error code 2, stops playback and
                // reports the stop. A null playback just skips this tick.
                try {
                    val playback = player.playback
                    if (playback != null) {
                        val elapsedTime = playback.elapsedTime
                        val duration = player.playback.duration
                        player.listener.onProgress(elapsedTime, duration)
                    }
                } catch (e: java.lang.Exception) {
                    // buildMessage receives e and a builder that already starts with "Exception:
                    // ".
                    val message = CommonHelpers.buildMessage(e, StringBuilder("Exception: "))
                    player.listener.onError(2, message)
                    player.stopPlayback()
                    player.listener.onStateChanged("stopPlayerCompleted", true, true)
                }
            }
            13 -> {
                (target as Activity).finish()
            }
            14 -> {
                // The target exception becomes the cause of the thrown RuntimeException. A null
                // target gives a RuntimeException with no cause.
                throw RuntimeException(target as Exception?)
            }
            15 -> {
                val cache = target as ActiveReferenceCache
                // Cleans up cleared references until the thread is interrupted, as on shutdown.
                while (true) {
                    // Any exception other than InterruptedException, for example one from
                    // cleanupReference, escapes run and ends this loop. The outer loop never
                    // repeats, because its only catch returns.
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, so the thread waits
                            // between cleanups.
                            cache.cleanupReference(
                                (cache.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference
                            )
                        }
                    } catch (e: InterruptedException) {
                        // The interrupt flag is restored and the thread ends.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            16 -> {
                (target as PayResultActivity).finish()
            }
            17 -> {
                val helper = target as AutoScroller
                // This local shadows the task's target property. From here on, target is the
                // helper's view, which receives the cancel event and the repost, while this is
                // still the task.
                val target = helper.target
                val scroller = helper.scroller
                // Once animating is false, the runnable stops without reposting.
                if (!helper.animating) {
                    return
                }
                // On the first frame after a reset, stopTime -1 means no stop has been requested.
                // deltaTime starts at the current time, so the first delta is close to zero.
                if (helper.needsReset) {
                    helper.needsReset = false
                    val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                    scroller.startTime = currentAnimationTimeMillis
                    scroller.stopTime = -1
                    scroller.deltaTime = currentAnimationTimeMillis
                    scroller.stopValue = .5f
                }
                // After a stop, scrolling continues through the ramp-down period. For example,
                // stopTime 1000 with effectiveRampDown 500 ends it once the clock passes 1500.
                if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown) {
                    helper.animating = false
                    return
                }
                // A false shouldAnimate ends the loop the same way a finished ramp-down does:
                // animating is cleared and no repost happens.
                if (!helper.shouldAnimate()) {
                    helper.animating = false
                    return
                }
                // A single ACTION_CANCEL at (0, 0) is sent to the target so that it ends the
                // current touch gesture. The event is recycled right after dispatch.
                if (helper.needsCancel) {
                    helper.needsCancel = false
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // Down time and event time are both the current uptime, and meta state 0 means
                    // no modifier keys are held.
                    val newEvent = MotionEvent.obtain(
                        uptimeMillis,
                        uptimeMillis,
                        MotionEvent.ACTION_CANCEL,
                        0f,
                        0f,
                        0
                    )
                    target.onTouchEvent(newEvent)
                    newEvent.recycle()
                }
                // A deltaTime of 0 means start() never set it. The reset block above sets it to
                // the current time.
                if (scroller.deltaTime == 0L) {
                    throw RuntimeException("Cannot compute scroll delta before calling start()")
                }
                val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                // value is sampled at the same timestamp that becomes the new deltaTime, so the
                // next frame's elapsed time starts exactly where this one ended.
                val value = scroller.getValueAt(currentAnimationTimeMillis)
                // Example: with value 0.5 the factor 4v − 4v² is 1, so 16 ms elapsed at velocityY
                // 2 scrolls 32 pixels. At value 0 or 1 the factor is 0, so nothing scrolls.
                val elapsed = currentAnimationTimeMillis - scroller.deltaTime
                scroller.deltaTime = currentAnimationTimeMillis
                // Scales the elapsed time by the interpolated value (4v - 4v^2).
                val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocityY).toInt()
                // A delta of 0 still reaches the repost below, so frames keep coming at the start
                // and end of the curve.
                helper.listView.scrollListBy(delta)
                @Suppress("UNUSED_VARIABLE")
                val animatorMap = ViewAnimatorRegistry.animatorMap
                // The runnable reposts itself every frame. Only the early returns above end the
                // loop.
                target.postOnAnimation(this)
            }
            18 -> {
                try {
                    // Only Exception subclasses are reported. An Error thrown by uploadLogs
                    // escapes run.
                    GameMediaHandler.uploadLogs(target as GameMediaHandler)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
            19 -> {
                val controller = target as AsrController
                // language is read once before the lock. The same value is logged, checked against
                // volcCfg and passed to the recognizer.
                val language = controller.language
                // The running flag is read and set under the controller's monitor. Only one of two
                // overlapping posted starts gets past the check.
                synchronized(controller) {
                    // For example, language "en" with running false logs "startASR:en
                    // currentIsRunning:false" to both logs.
                    val msg = "startASR:$language currentIsRunning:${controller.running}"
                    LogUtils.file("AiAgentImpl", msg)
                    SudLogger.d(controller.tag, msg)
                    // running is set only once the config checks pass. A start that is refused
                    // because volcCfg is missing or the language is unsupported leaves it false.
                    if (!controller.running) {
                        // Any null link from AiManager.config down to volcCfg gives null, which
                        // takes the first refusal branch.
                        val volcCfg =
                            ((AiManager.config?.serverConfig as ServerConfig?)?.asrEntry?.volcCfg) as VolcCfg?
                        if (volcCfg == null) {
                            LogUtils.file("AiAgentImpl", "无法开启asr识别，因为后台没有给volcCfg配置")
                        } else if (!volcCfg.canRecognitionLanguage(language)) {
                            LogUtils.file(
                                "AiAgentImpl",
                                "无法开启asr识别，因为当前语言不在于后台给的语言配置列表当中"
                            )
                        } else {
                            controller.running = true
                            // Any previous recognizer is stopped before it is replaced.
                            controller.recognizer?.stop()
                            // A fresh Sudif and a fresh recognizer are created on every accepted
                            // start.
                            val sudif = Sudif(SdkState.appContext)
                            controller.recognizer = AsrRecognizer(sudif)
                            val config = AsrConfig()
                            // The connection settings are copied field by field from volcCfg. The
                            // session options, event listener and extras come from the controller.
                            config.url = volcCfg.async_url
                            config.appKey = volcCfg.app_key
                            config.accessKey = volcCfg.access_key
                            config.resourceId = volcCfg.resource_id
                            config.modelName = volcCfg.model_name
                            config.requestConfig = volcCfg.request_config
                            config.sessionOptions = controller.sessionOptions
                            // Releases the previous audio queue before a new handler replaces it.
                            controller.audioHandler?.let { handler ->
                                (handler.target as ByteArrayBlockingQueue?)?.let {
                                    it.offer(0)
                                    handler.target = null
                                }
                                controller.audioHandler = null
                            }
                            controller.audioHandler = TypeTaggedHandler(13)
                            // The same handler instance is kept on the controller and passed in
                            // config, so the next accepted start can find it through
                            // controller.audioHandler and release it.
                            config.audioHandler =
                                controller.audioHandler
                            config.language = language
                            config.eventListener = controller.eventListener
                            config.extras = controller.extras
                            // The recognizer receives AsrConfig(config), a new instance built from
                            // config, rather than config itself.
                            controller.recognizer.start(
                                AsrConfig(config),
                                AsrResultCallback(controller)
                            )
                            // These logs run only after start returns without throwing.
                            LogUtils.file("AiAgentImpl", "startAudioRecognize success ")
                            SudLogger.d(controller.tag, "startAudioRecognize success ")
                        }
                    }
                }
                (target as AsrController).pendingStart = null
            }
            20 -> {
                val timer = target as LoadTimeoutTimer
                // The decrement, the timeout handling and the reschedule all happen under the
                // timer's monitor, so no other code synchronizing on the timer runs in the middle
                // of a tick.
                synchronized(timer) {
                    // When running is false, the tick does nothing and schedules nothing, which
                    // ends the countdown.
                    if (timer.running) {
                        // Each tick subtracts intervalMillis from the remaining time. For example,
                        // 10000 remaining with a 1000 interval times out on the tenth tick.
                        timer.remainingMillis -= timer.intervalMillis
                        // Reaching exactly zero also times out. For example, 1000 remaining with a
                        // 1000 interval times out on the first tick.
                        if (timer.remainingMillis <= 0L) {
                            val controller = timer.listener
                            // With no listener, a timeout goes no further: nothing is stopped,
                            // reported or rescheduled.
                            if (controller != null) {
                                LogUtils.file(
                                    "ProxySudFSTAPPImpl",
                                    "onLoadGameTimeout:"
                                )
                                val panel = controller.loadingPanel
                                // A null panel skips the progress flush and the prompt, and goes
                                // straight to stopTimer and the failure report.
                                if (panel != null) {
                                    val progress = panel.progress
                                    // progressPending is cleared before the callback, so a pending
                                    // progress value is delivered at most once.
                                    if (controller.progressPending) {
                                        controller.progressPending = false
                                        controller.progressListener.onProgress(progress)
                                    }
                                    // At progress 80 or more, the timeout shows the wait and
                                    // reload prompt and returns. stopTimer and onLoadStage are not
                                    // called on this path.
                                    if (progress >= 80) {
                                        val loadingPanel = controller.loadingPanel
                                        // If the panel is already released, the prompt is skipped,
                                        // and so are stopTimer and the failure report.
                                        if (loadingPanel.released) {
                                            return
                                        }
                                        // The status text is cleared before the wait layout is
                                        // shown with its three texts.
                                        loadingPanel.statusText.text = ""
                                        loadingPanel.waitLayout.visibility =
                                            View.VISIBLE
                                        // Each text uses the remote string for languageCode. It
                                        // falls back to the bundled resource when that string is
                                        // null or empty.
                                        loadingPanel.waitTipText.text =
                                            (SdkState.getLoadingTexts()?.waitTip as LocalizedText?)?.get(
                                                SdkState.language
                                            ).let {
                                                if (TextUtils.isEmpty(it)) {
                                                    loadingPanel.context
                                                        .getText(R.string.fsm_mgp_continue_wait_tip)
                                                        .toString()
                                                } else {
                                                    it
                                                }
                                            }
                                        loadingPanel.continueWaitText.text =
                                            (SdkState.getLoadingTexts()?.waitAction as LocalizedText?)?.get(
                                                SdkState.language
                                            ).let {
                                                if (TextUtils.isEmpty(it)) {
                                                    loadingPanel.context
                                                        .getText(R.string.fsm_mgp_continue_wait)
                                                        .toString()
                                                } else {
                                                    it
                                                }
                                            }
                                        loadingPanel.reloadText.text =
                                            (SdkState.getLoadingTexts()?.reloadAction as LocalizedText?)?.get(
                                                SdkState.language
                                            ).let {
                                                if (TextUtils.isEmpty(it)) {
                                                    loadingPanel.context
                                                        .getText(R.string.fsm_mgp_loading_reload_game)
                                                        .toString()
                                                } else {
                                                    it
                                                }
                                            }
                                        return
                                    }
                                }
                                // Every timeout that does not become the wait prompt stops the
                                // timer, whether or not the failure was already reported.
                                controller.stopTimer()
                                // failureReported limits the load-failure stage report to once.
                                if (!controller.failureReported) {
                                    // The flag is set before onLoadStage runs, so even if that
                                    // call throws, a later timeout does not report again.
                                    controller.failureReported = true
                                    controller.onLoadStage(
                                        3,
                                        0,
                                        100,
                                        true
                                    )
                                }
                            }
                        } else {
                            // Rescheduling happens only while time remains. Once the remaining
                            // time reaches zero, the timer is not rescheduled here.
                            timer.scheduleNext()
                        }
                    }
                }
            }
            21 -> {
                val scrollbar = target as ScrollbarController
                val animator = scrollbar.showHideAnimator
                // State 1 cancels the running animator and continues, and state 2 continues
                // directly. Any other state returns. Both continuing paths set state 3 and animate
                // from the current value to 0 over 500 ms.
                if (scrollbar.animationState == 1) {
                    animator.cancel()
                } else if (scrollbar.animationState != 2) {
                    return
                }
                scrollbar.animationState = 3
                // animatedValue is cast to Float, so the animator must produce floats. After
                // cancel it still holds the value it reached, so a fade stopped at 0.6 now runs
                // from 0.6 to 0.
                animator.setFloatValues(
                    animator.animatedValue as Float,
                    0f
                )
                // The 500 ms duration is set on each run and replaces whatever duration the
                // animator had before.
                animator.duration = 500
                animator.start()
            }
            22 -> {
                val animator = (target as RecyclerView).mItemAnimator
                // A RecyclerView with no item animator ends the task here.
                if (animator != null) {
                    // A non-null animator of any other type throws ClassCastException at this
                    // cast.
                    val itemAnimator = animator as ListItemAnimator
                    val removals = itemAnimator.pendingRemovals
                    val additionsList = itemAnimator.additionsList
                    val changesList = itemAnimator.changesList
                    val movesList = itemAnimator.movesList
                    val removalsEmpty = removals.isEmpty()
                    val moves = itemAnimator.pendingMoves
                    val movesEmpty = moves.isEmpty()
                    val changes = itemAnimator.pendingChanges
                    val changesEmpty = changes.isEmpty()
                    val additions = itemAnimator.pendingAdditions
                    val additionsEmpty = additions.isEmpty()
                    // Nothing runs when all four pending lists are empty.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        val iterator = removals.iterator()
                        if (iterator.hasNext()) {
                            iterator.next()!!.javaClass
                            throw ClassCastException()
                        }
                        removals.clear()
                        if (!movesEmpty) {
                            val list = ArrayList<Any?>()
                            list.addAll(moves)
                            movesList.add(list)
                            moves.clear()
                            if (!removalsEmpty) {
                                CommonHelpers.checkPresent(list[0])
                                throw NullPointerException()
                            }
                            val listIterator = list.iterator()
                            if (listIterator.hasNext()) {
                                CommonHelpers.checkPresent(listIterator.next())
                                throw NullPointerException()
                            }
                            list.clear()
                            movesList.remove(list)
                        }
                        if (!changesEmpty) {
                            val list = ArrayList<Any?>()
                            list.addAll(changes)
                            changesList.add(list)
                            changes.clear()
                            if (!removalsEmpty) {
                                CommonHelpers.checkPresent(list[0])
                                throw NullPointerException()
                            }
                            if (list.size > 0) {
                                CommonHelpers.checkPresent(list[0])
                                throw NullPointerException()
                            }
                            list.clear()
                            changesList.remove(list)
                        }
                        if (!additionsEmpty) {
                            val list = ArrayList<Any?>()
                            list.addAll(additions)
                            additionsList.add(list)
                            additions.clear()
                            if (!removalsEmpty || !movesEmpty || !changesEmpty) {
                                Math.max(
                                    if (!movesEmpty) {
                                        itemAnimator.moveDuration
                                    } else {
                                        0L
                                    },
                                    if (!changesEmpty) {
                                        itemAnimator.changeDuration
                                    } else {
                                        0L
                                    }
                                )
                                throw Failures.atIndex(0, list)
                            }
                            val listIterator = list.iterator()
                            if (listIterator.hasNext()) {
                                listIterator.next()!!.javaClass
                                throw ClassCastException()
                            }
                            list.clear()
                            additionsList.remove(list)
                        }
                    }
                }
            }
            23 -> {
                (target as StaggeredGridLayoutManager).checkForGaps()
            }
            24 -> {
                (target as DropDownList).resolveHoverTask = null
                (target as DropDownList).drawableStateChanged()
            }
            25 -> {
                (target as Toolbar).showOverflowMenu()
            }
            26 -> {
                val connection = target as BillingConnection
                val client = connection.client
                // The client state is reset before the outcome is logged and delivered, and the
                // same SERVICE_TIMEOUT object goes to both logResult and deliverResult.
                client.setState(0)
                val outcome = BillingOutcomes.SERVICE_TIMEOUT
                client.logResult(24, outcome)
                connection.deliverResult(outcome)
            }
            27 -> {
                val task = target as CancellableTask
                // stopped is raised before finish runs, so anything that checks the flag during or
                // after finish sees the task as stopped.
                task.stopped.set(true)
                task.finish()
            }
            28 -> {
                val mediaCodec = (target as VideoEncoderTask).encoder.codec

                // signalEndOfInputStream applies to encoders fed from a Surface. Nothing is
                // signalled when codec is null.
                mediaCodec?.signalEndOfInputStream()
            }
            else -> {
                // Exceptions from release() are dropped. Every kind above 28 lands in this
                // branch.
                try {
                    (target as EncoderSession).release()
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    /**
     * Reads the ids of invalidated tables and, when there are any, runs the cleanup statement.
     */
    public fun checkUpdatedTables(): Set<Int> {
        // The cast means this works only on an instance built for the invalidation branch. That
        // branch calls it with the read lock held and a transaction open.
        val tracker = target as TableInvalidationTracker
        // Only column 0 of each row marked invalidated is collected, and duplicates collapse in
        // the set. use closes the cursor even if reading throws.
        val set = buildSet {
            (tracker.database.query(
                SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 2)
            ) as Closeable).use { closeable ->
                val cursor = closeable as Cursor
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // The cleanup statement runs only when at least one id was read. An empty result leaves
        // the log untouched and returns an empty set.
        if (set.isNotEmpty()) {
            // A null statement throws IllegalStateException. run() catches that as an empty set
            // after the surrounding transaction rolls back.
            if ((target as TableInvalidationTracker).cleanupStatement == null) {
                throw IllegalStateException("Required value was null.")
            }
            ((target as TableInvalidationTracker).cleanupStatement
                ?: throw IllegalArgumentException("Required value was null.")).executeUpdateDelete()
        }
        // buildSet returns a read-only set, so the observers notified with it cannot add to it.
        return set
    }
}
