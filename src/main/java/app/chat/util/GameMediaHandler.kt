/*
 * Bundles many unrelated roles into one class with two untyped slots, first and second. Whatever
 * the chosen constructor puts in them, each method casts to the types its role needs. The roles
 * are a MediaPlayer backend, a billing event writer that builds log events and hands them to a
 * BillingLogSink, and an accessor for the download task table. It also acts as a package download
 * listener that updates loading UI and sends reports, a state machine result handle, and helpers
 * for streams, tracks and constraints. A method called on an instance built for another role can
 * fail on its casts. Some methods replace second, so the order of calls changes what later calls
 * see.
 */
package app.chat.util

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.text.TextUtils

import androidx.lifecycle.lvtwgq_2

import archive.ZipUtils

import audiocontext.AudioContext

import audioplayer.PlayerBackend
import audioplayer.WrappedPlayer

import audiosource.PlayerSource

import backend.BackendDestination

import billing.BillingEventLogger
import billing.BillingResult

import billinglog.BillingLogSink

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.google.android.gms.internal.play_billing.ApiEvent
import com.google.android.gms.internal.play_billing.ApiEventAction
import com.google.android.gms.internal.play_billing.BillingHelper
import com.google.android.gms.internal.play_billing.BillingLogEvent
import com.google.android.gms.internal.play_billing.BillingLogEventBuilder
import com.google.android.gms.internal.play_billing.ClientContext
import com.google.android.gms.internal.play_billing.DiagnosticEvent
import com.google.android.gms.internal.play_billing.EventDetails
import com.google.android.gms.internal.play_billing.FailureEvent
import com.google.android.gms.internal.play_billing.LiteMessageBuilder
import com.google.android.gms.internal.play_billing.LoggedBillingResult
import com.google.android.gms.internal.play_billing.LoggedBillingResultBuilder
import com.google.android.gms.internal.play_billing.StatusEvent
import com.google.android.gms.internal.play_billing.SuccessEvent
import com.google.android.gms.internal.play_billing.UpdateEvent
import com.google.android.gms.internal.play_billing.UserActionEvent

import common.CommonUtils
import common.TextFiles

import constraint.DurationConstraint
import constraint.SizeConstraint

import datasource.ContextDataSource
import datasource.DataSource
import datasource.DataSourceFactory
import datasource.DataSourceStream
import datasource.HttpDataSourceFactory

import dispatch.DispatchRunnable

import download.DownloadStatus
import download.DownloadTask
import download.TaskDbHelper

import encoding.Encoding

import engine.EngineSupport

import events.Event

import extractor.DummyTrackOutput
import extractor.TrackOutput

import fileops.FileUtils

import fsm.StateNotifier

import fsmhandle.GameStateHandler

import hashing.HashUtils

import holder.DataHolder

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

import loading.LoadPackageStage
import loading.LoadingController

import util.Logger

import parsing.StreamParser

import org.json.JSONObject

import pkgdownload.PackageDownloadListener

import pkgstats.DownloadStats

import report.ReportConfig
import report.ReportEvent
import report.ReportTask

import resource.Resource
import resource.ResourceKey
import resource.ResourceListener

import rpc.RpcManager

import runtime.EncodedTransport
import runtime.ResourceRegistry

import sampling.SampleQueue

import stats.EventLogger

import streaming.Manifest

import syncstate.SyncState

import tech.sud.gip.R
import tech.sud.gip.base.ThreadUtils
import tech.sud.gip.core.GameInfo
import tech.sud.gip.core.ISudFSMStateHandle
import tech.sud.gip.core.PkgDownloadStatus
import tech.sud.gip.logger.SudLogger
import tech.sud.logger.LogUtils

import transform.LogEventTransformer

import transport.TransportContext
import transport.TransportRuntime

import unnamed.TextJoiner

import webpay.LocalWebPayManager

class GameMediaHandler : DataSourceFactory, PlayerBackend, PackageDownloadListener, ResourceListener,
    StreamParser, BillingEventLogger, ISudFSMStateHandle {
    /**
     * Second slot. Depending on the constructor it holds a log directory, a ClientContext, a
     * TaskDbHelper, a Context, an executor, a weak reference, a ReportEvent and more. Some billing
     * methods and onDownloadStart overwrite it after construction.
     */
    @JvmField
    var second: Any? = null
    /**
     * First slot, usually the main collaborator a role works on, such as the MediaPlayer, the
     * BillingLogSink, the LoadPackageStage or the column list for task queries.
     */
    @JvmField
    var first: Any? = null

    /**
     * Stores both slots exactly as given.
     */
    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    companion object {
        @Volatile
        @JvmField
        var instance: GameMediaHandler? = null

        /**
         * Global switch read by execute(). When it is false, every runnable runs inline on the
         * caller's thread instead of going to the executor.
         */
        @JvmField
        var useExecutor: Boolean = true

        /**
         * Uploads the newest finished log file of the log directory and deletes the older ones.
         * Today's log file is never touched; the file that failed to upload is kept.
         */
        @JvmStatic
        fun uploadLogs(handler: GameMediaHandler) {
            // Holds the handler's monitor for the whole run, so two uploads on the same handler
            // cannot pick and delete the same files at once.
            synchronized(handler) {
                val logDir = handler.second as File?
                if (logDir != null) {
                    if (logDir.exists() && logDir.isDirectory && logDir.list().size != 0) {
                        val names = ArrayList<String>()
                        val fileNames = logDir.list()
                        for (name in fileNames) {
                            names.add(name)
                        }
                        // Date-named log files sort so that the newest is last, which is why the
                        // last entry is treated as the newest.
                        Collections.sort(names)
                        // count is how many entries from the start of the sorted list will be
                        // deleted, starting at all of them. Example with files a, b and today's
                        // log: fileName becomes b and count drops to 2. A failed upload lowers
                        // count to 1, so only a is deleted and b stays; a successful upload
                        // deletes a and b.
                        var fileName = names[names.size - 1]
                        var count = names.size
                        val now = Calendar.getInstance().time
                        // Today's log is excluded from both upload and deletion by stepping to the
                        // entry before it.
                        if (fileName == SimpleDateFormat("yyyyMMdd").format(now) + ".log") {
                            // Only today's log exists, so there is nothing finished to upload or
                            // delete.
                            if (names.size < 2) {
                                return
                            }
                            fileName = names[names.size - 2]
                            count--
                        }
                        val content = TextFiles.read(logDir.absolutePath, fileName)
                        val payload = JSONObject()
                        // A JSON error yields an empty body, which counts as a failed upload
                        // below.
                        val body: String? = try {
                            payload.put("type", "id")
                            payload.put("error", content)
                            payload.toString()
                        } catch (e: Exception) {
                            ""
                        }
                        // The upload goes through the service held in the second component of
                        // RpcManager.services. A missing service also counts as a failed upload.
                        val services = RpcManager.services
                        val uploaded: Boolean
                        if (!CommonUtils.isEmpty(body)) {
                            val service = services.second as BugTrackMessageService?
                            if (service != null) {
                                // Any throwable from the call becomes a null response, so it is
                                // treated as a failed upload instead of escaping.
                                val response: String? = try {
                                    service.logCollect(CommonUtils.encode(body))
                                } catch (e: Throwable) {
                                    null
                                }
                                // The upload counts as done only when the response JSON has a
                                // success value of true.
                                uploaded = if (!CommonUtils.isEmpty(response)) {
                                    JSONObject(response).get("success") as Boolean
                                } else {
                                    false
                                }
                            } else {
                                uploaded = false
                            }
                        } else {
                            uploaded = false
                        }
                        // The file that was sent always sits at index count minus one. Lowering
                        // count by one therefore keeps that file, so it can be sent again on the
                        // next run.
                        if (!uploaded) {
                            count--
                        }
                        // Deletes from the oldest entry upward. After a successful upload this
                        // includes the uploaded file itself.
                        for (i in 0 until count) {
                            File(logDir, names[i]).delete()
                        }
                    }
                }
            }
        }

        /**
         * Builds a DownloadTask from the cursor's current row, looking each column up by name.
         * Every column read here must be in the query's projection, or getColumnIndexOrThrow
         * throws.
         */
        @JvmStatic
        fun readTask(cursor: Cursor): DownloadTask {
            val primaryId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
            val taskId: String? = cursor.getString(cursor.getColumnIndexOrThrow("task_id"))
            val statusOrdinal = cursor.getInt(cursor.getColumnIndexOrThrow("status"))
            val progress = cursor.getInt(cursor.getColumnIndexOrThrow("progress"))
            val url: String? = cursor.getString(cursor.getColumnIndexOrThrow("url"))
            val fileName: String? = cursor.getString(cursor.getColumnIndexOrThrow("file_name"))
            val savedDir: String? = cursor.getString(cursor.getColumnIndexOrThrow("saved_dir"))
            val headers: String? = cursor.getString(cursor.getColumnIndexOrThrow("headers"))
            val mimeType: String? = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"))
            val resumable = cursor.getShort(cursor.getColumnIndexOrThrow("resumable"))
            val showNotification = cursor.getShort(cursor.getColumnIndexOrThrow("show_notification"))
            val openFileFromNotification = cursor.getShort(cursor.getColumnIndexOrThrow("open_file_from_notification"))
            val timeCreated = cursor.getLong(cursor.getColumnIndexOrThrow("time_created"))
            val saveInPublicStorage = cursor.getShort(cursor.getColumnIndexOrThrow("save_in_public_storage"))
            val allowCellular = cursor.getShort(cursor.getColumnIndexOrThrow("allow_cellular"))
            // task_id, url, saved_dir and headers must be non-null in the row, or a
            // NullPointerException is thrown. file_name and mime_type may stay null.
            val checkedTaskId: String = taskId!!
            // status is stored as the enum ordinal (see updateTaskStatus), so it maps back by
            // index. A value outside the enum's range throws.
            val status = DownloadStatus.values()[statusOrdinal]
            val checkedUrl: String = url!!
            val checkedSavedDir: String = savedDir!!
            val checkedHeaders: String = headers!!
            val task = DownloadTask()
            task.primaryId = primaryId
            task.taskId = checkedTaskId
            task.status = status
            task.progress = progress
            task.url = checkedUrl
            task.filename = fileName
            task.savedDir = checkedSavedDir
            task.headers = checkedHeaders
            task.mimeType = mimeType
            // Flags are stored as 0 or 1 integers, and only exactly 1 reads as true.
            task.resumable = resumable.toInt() == 1
            task.showNotification = showNotification.toInt() == 1
            task.openFileFromNotification = openFileFromNotification.toInt() == 1
            task.timeCreated = timeCreated
            task.saveInPublicStorage = saveInPublicStorage.toInt() == 1
            task.allowCellular = allowCellular.toInt() == 1
            return task
        }

        /**
         * The unsynchronized check skips the lock once the instance exists. The second check
         * inside the lock stops two threads from both creating one.
         */
        @JvmStatic
        fun getInstance(): GameMediaHandler {
            if (instance == null) {
                synchronized(GameMediaHandler::class.java) {
                    if (instance == null) {
                        // Kind 0 takes the constructor's default branch, so the shared instance
                        // holds a cached thread pool in second (used by execute) and a
                        // single-thread executor in first.
                        instance = GameMediaHandler(0)
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * When the resource is released, drops the registry entry for the key held in second. first
     * must be a ResourceRegistry whose resources map can be changed.
     */
    override fun onResourceReleased(resource: Resource?) {
        @Suppress("UNCHECKED_CAST")
        ((first as ResourceRegistry).resources as MutableMap<Any?, Any?>).remove(second as ResourceKey?)
    }

    /**
     * Each call asks the upstream factory in first for a new source and wraps it with the Context
     * in second. The Context constructors set that to the application context.
     */
    override fun createDataSource(): DataSource {
        return ContextDataSource(second as Context, (first as DataSourceFactory).createDataSource())
    }

    /**
     * The progress text is in kilobytes with two decimals: 2048 of 4096 bytes gives 2.00KB/4.00KB.
     */
    override fun onDownloadProgress(downloaded: Long, total: Long) {
        SudLogger.v(LoadPackageStage.TAG,
            TextJoiner.join(downloaded, "PackageDownloadListener.onDownloadProgress ", "/").append(total).toString())
        val stage = first as LoadPackageStage
        // A destroyed stage gets no UI updates, even though download callbacks may keep arriving.
        if (!stage.destroyed) {
            val loadingView = (stage.callback.listener as LoadingController).loadingView
            if (loadingView != null) {
                val sizeText = String.format(Locale.US, "%.2fKB/%.2fKB",
                    downloaded * 1.0f / 1024.0f, total * 1.0f / 1024.0f)
                val template = loadingView.context.getString(R.string.fsm_mgp_game_loading_view_download_update_progress)
                val text = String.format(template, loadingView.title as String?, sizeText)
                loadingView.tipsView.setText(text)
                // Passes the raw byte counts, together with the fixed arguments 40 and 80, to the
                // loading view's progress update.
                loadingView.updateProgress(downloaded, total, 40, 80)
            }
        }
    }

    /**
     * Reports the failure to the stage callback with stage number 3 and the download's error code.
     * It then fills and posts the report that onDownloadStart created.
     */
    override fun onFailure(code: Int, message: String?, stats: DownloadStats?) {
        SudLogger.e(LoadPackageStage.TAG, "PackageDownloadListener.onFailure:" + message)
        val stage = first as LoadPackageStage
        val callback = stage.callback
        if (!stage.destroyed) {
            callback.onStageTips(stage.context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_game_package_download_fail))
            callback.onStageFailed(3, code, message)
            // second holds the ReportEvent only after onDownloadStart ran on a live stage.
            // Otherwise it is null and no report is sent.
            val report = second as ReportEvent?
            if (report != null) {
                val gameInfo: GameInfo? = stage.gameInfo
                if (gameInfo != null) {
                    report.extras.put("engine", gameInfo.engine)
                }
                report.extras.put("package_type", 2)
                report.code = code
                // A null message leaves the report's existing message in place.
                if (message != null) {
                    report.message = message
                }
                report.extra = "${stage.reportExtra}"
                report.downloadStats = stats
                val defaultTag = ReportConfig.defaultTag
                val eventName = report.eventName
                val eventCode = report.code
                val content = report.toString()
                // The report goes to the UI thread as a ReportTask built from the event's string
                // form, code and name.
                ThreadUtils.postUITask(ReportTask(content, eventCode, eventName, false))
            }
        }
    }

    /**
     * Logs a failure with the client context stored in second. Any throwable while logging is
     * caught and only written as a warning.
     */
    fun logFailure(failure: FailureEvent?) {
        try {
            writeFailure(failure, second as ClientContext?)
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Builds the log event the same way as the other billing writers. It sets the client context,
     * then calls copyOnWrite so the builder owns a mutable copy before its instance is written
     * directly, then builds. Every direct write to builder.instance in this class follows a
     * copyOnWrite call.
     */
    fun logStatus(event: StatusEvent?) {
        try {
            val logBuilder: BillingLogEventBuilder = BillingLogEvent.newBuilder()
            logBuilder.setClientContext(second as ClientContext?)
            logBuilder.copyOnWrite()
            BillingLogEvent.setStatus(logBuilder.instance as BillingLogEvent, event)
            val logEvent = logBuilder.build()
            (first as BillingLogSink).log(logEvent)
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Checks the downloaded archive against the expected SHA-256 in the config's first slot,
     * unzips it in place, then moves the download directory onto the target directory. The
     * manager's updating flag is cleared at the end on every path, including a null config or a
     * caught error.
     */
    fun onWebPayDownloaded() {
        CommonUtils.log("LocalWebPayManager", "checkAndUpdateLocalData downloadListener onSuccess")
        val manager = first as LocalWebPayManager
        val config = second as DataHolder?
        if (config != null) {
            val expectedSha256 = config.first as String?
            CommonUtils.log("LocalWebPayManager", "unzipAndCheckSHA256 dataSHA256:$expectedSha256")
            try {
                val files = File(manager.downloadDir).listFiles()
                var zipFile: File? = null
                // Keeps the last .zip in the listing, so with several archives the one listed last
                // wins.
                for (i in files.indices) {
                    if (files[i].name.endsWith(".zip")) {
                        zipFile = files[i]
                    }
                }
                val sha256 = HashUtils.sha256(zipFile)
                CommonUtils.log("LocalWebPayManager", "unzipAndCheckSHA256 fileSha256:$sha256")
                // On a hash mismatch nothing is unzipped or moved, and the existing target
                // directory stays.
                if (TextUtils.equals(sha256, expectedSha256)) {
                    CommonUtils.log("LocalWebPayManager", "unzipAndCheckSHA256 unzip")
                    ZipUtils.unzip(zipFile!!.absolutePath, manager.downloadDir)
                    val targetDir = File(manager.targetDir)
                    val unzippedDir = File(manager.downloadDir)
                    // The old target directory is removed before the rename so the unzipped
                    // directory can take its path.
                    if (targetDir.exists()) {
                        FileUtils.delete(manager.targetDir)
                    }
                    // The rename moves the whole download directory, archive included, to the
                    // target path. Its Boolean result is only logged.
                    CommonUtils.log("LocalWebPayManager",
                        "unzipAndCheckSHA256 resultReNameTo:" + unzippedDir.renameTo(targetDir))
                }
            } catch (th: Throwable) {
                // Errors while hashing, unzipping or moving are logged and reported as an
                // exception event instead of propagating.
                CommonUtils.logError(th)
                EventLogger.logException(manager.context, "biz", "LocalWebPayManager.unzipAndCheckSHA256Error", th)
            }
        }
        (first as LocalWebPayManager).updating = false
    }

    /**
     * Posts a DispatchRunnable with code 12, carrying this and the event, to the Handler in
     * second. With no Handler the event is dropped.
     */
    fun postEvent(event: Event) {
        // Acquires and releases the event's monitor before it is handed to the handler.
        synchronized(event) {}
        val handler = second as Handler?
        handler?.post(DispatchRunnable(12, this, event))
    }

    /**
     * Handles a failed state machine step. first is the state name and second a weak reference to
     * the GameStateHandler to notify.
     */
    override fun failure(dataJson: String?) {
        val state = first as String?
        val handle: StateNotifier? = (second as WeakReference<*>).get() as GameStateHandler?
        LogUtils.file("SUDSudFSMStateHandleImpl",
            "failure handle is null:" + (handle == null) + "  state:" + state + "  dataJson:" + dataJson)
        // The handler is held weakly, so once it has been collected the result is only logged.
        if (handle != null) {
            try {
                // Unparseable dataJson throws here. The error is logged with the state name and
                // not passed on.
                handle.notifyState("fail", JSONObject(dataJson))
            } catch (e: Exception) {
                LogUtils.file("SUDSudFSMStateHandleImpl",
                    "failure state：$state 发生异常：${LogUtils.getErrorInfo(e)}")
            }
        }
    }

    /**
     * Returns the four SizeConstraint bounds as strings in the order min width, min height, max
     * width, max height. sizeConstraint() throws if second holds none.
     */
    fun sizeValues(): Array<String> {
        return listOf(sizeConstraint().minWidth, sizeConstraint().minHeight,
            sizeConstraint().maxWidth, sizeConstraint().maxHeight)
            .map { it.toString() }
            .toTypedArray()
    }

    /**
     * In the player methods, first is the MediaPlayer and second the WrappedPlayer that owns it.
     */
    override fun getCurrentPosition(): Int? {
        return (first as MediaPlayer).currentPosition
    }

    /**
     * MediaPlayer reports -1 when no duration is available, and that is mapped to null here.
     */
    override fun getDuration(): Int? {
        val duration: Int = (first as MediaPlayer).duration
        return if (duration == -1) null else duration
    }

    /**
     * Returns the min and max of the DurationConstraint in first as strings, or throws when first
     * is null.
     */
    fun durationValues(): Array<String> {
        val constraint = first as DurationConstraint?
            ?: throw UninitializedPropertyAccessException("lateinit property durationConstraint has not been initialized")
        return arrayOf(constraint.min, constraint.max)
            .map { it.toString() }
            .toTypedArray()
    }

    /**
     * Sets the flag in the failure's details and writes the event. A timestamp of 0 uses the
     * stored client context unchanged; any other value uses a copy carrying that timestamp.
     */
    fun logFailureFlagged(failure: FailureEvent?, timestamp: Long, flag: Boolean) {
        try {
            // A null failure throws here and is caught below, so nothing is logged.
            val failureBuilder: LiteMessageBuilder = failure!!.toBuilder()
            val detailsBuilder: LiteMessageBuilder = failure.getDetails().toBuilder()
            detailsBuilder.copyOnWrite()
            EventDetails.setFlag(detailsBuilder.instance as EventDetails, flag)
            failureBuilder.copyOnWrite()
            FailureEvent.setDetails(failureBuilder.instance as FailureEvent, detailsBuilder.build() as EventDetails)
            val updatedFailure = failureBuilder.build() as FailureEvent
            val clientContext: ClientContext?
            if (timestamp == 0L) {
                clientContext = second as ClientContext?
            } else {
                // Only the copy gets the timestamp; the context stored in second keeps its own for
                // later events.
                val contextBuilder = (second as ClientContext).toBuilder()
                contextBuilder.setTimestamp(timestamp)
                clientContext = contextBuilder.build() as ClientContext
            }
            writeFailure(updatedFailure, clientContext)
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Null actions are ignored without logging anything.
     */
    fun logAction(action: UserActionEvent?) {
        if (action == null) {
            return
        }
        try {
            val logBuilder: BillingLogEventBuilder = BillingLogEvent.newBuilder()
            logBuilder.setClientContext(second as ClientContext?)
            logBuilder.copyOnWrite()
            BillingLogEvent.setAction(logBuilder.instance as BillingLogEvent, action)
            (first as BillingLogSink).log(logBuilder.build())
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Sets status (as its ordinal) and progress on every row with the given task id. The
     * transaction is committed only if no exception occurs.
     */
    fun updateTaskStatus(taskId: String, status: DownloadStatus, progress: Int) {
        val db: SQLiteDatabase = (second as TaskDbHelper).writableDatabase
        val values = ContentValues()
        values.put("status", status.ordinal)
        values.put("progress", progress)
        db.beginTransaction()
        try {
            db.update("task", values, "task_id = ?", arrayOf(taskId))
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            // Errors are printed and swallowed. endTransaction then rolls back, because
            // setTransactionSuccessful was not reached.
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Writes a success event with the given context instead of the stored one. Null events are
     * skipped.
     */
    fun writeSuccess(success: SuccessEvent?, clientContext: ClientContext?) {
        if (success == null) {
            return
        }
        try {
            val logBuilder: BillingLogEventBuilder = BillingLogEvent.newBuilder()
            logBuilder.setClientContext(clientContext)
            logBuilder.copyOnWrite()
            BillingLogEvent.setSuccess(logBuilder.instance as BillingLogEvent, success)
            (first as BillingLogSink).log(logBuilder.build())
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    override fun seekTo(position: Int) {
        (first as MediaPlayer).seekTo(position)
    }

    /**
     * Passes the column list held in first as the projection, ordered by _id descending with a
     * limit of 1. It returns the newest row for the id, or null when none matches.
     */
    fun loadTask(taskId: String): DownloadTask? {
        val db: SQLiteDatabase = (second as TaskDbHelper).readableDatabase
        val selectionArgs = arrayOf(taskId)
        val cursor = db.query("task", first as Array<String>?, "task_id = ?", selectionArgs,
            null, null, "_id DESC", "1")
        var task: DownloadTask? = null
        // With the limit of 1, the loop reads at most one row.
        while (cursor.moveToNext()) {
            task = readTask(cursor)
        }
        cursor.close()
        return task
    }

    /**
     * Moves a task to a new id with a new status and progress. It also clears resumable and resets
     * time_created to the current time in milliseconds.
     */
    fun updateTaskId(currentTaskId: String, newTaskId: String?, status: DownloadStatus, progress: Int) {
        val db: SQLiteDatabase = (second as TaskDbHelper).writableDatabase
        val values = ContentValues()
        values.put("task_id", newTaskId)
        values.put("status", status.ordinal)
        values.put("progress", progress)
        values.put("resumable", 0)
        values.put("time_created", System.currentTimeMillis())
        db.beginTransaction()
        try {
            db.update("task", values, "task_id = ?", arrayOf(currentTaskId))
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Same as logFailureFlagged but for success events, written through writeSuccess.
     */
    fun logSuccessFlagged(success: SuccessEvent?, timestamp: Long, flag: Boolean) {
        try {
            val successBuilder: LiteMessageBuilder = success!!.toBuilder()
            val detailsBuilder: LiteMessageBuilder = success.getDetails().toBuilder()
            detailsBuilder.copyOnWrite()
            EventDetails.setFlag(detailsBuilder.instance as EventDetails, flag)
            successBuilder.copyOnWrite()
            SuccessEvent.setDetails(successBuilder.instance as SuccessEvent, detailsBuilder.build() as EventDetails)
            val updatedSuccess = successBuilder.build() as SuccessEvent
            val clientContext: ClientContext?
            if (timestamp == 0L) {
                clientContext = second as ClientContext?
            } else {
                val contextBuilder = (second as ClientContext).toBuilder()
                contextBuilder.setTimestamp(timestamp)
                clientContext = contextBuilder.build() as ClientContext
            }
            writeSuccess(updatedSuccess, clientContext)
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Status updates are ignored by this listener; progress is handled in onDownloadProgress.
     */
    override fun onDownloadStatus(downloaded: Long, total: Long, status: PkgDownloadStatus?) {}

    /**
     * Saves the client type into second before the event is built. The change therefore persists
     * for every later call on this instance, even when the failure is null and logging stops.
     */
    fun logFailureForClientFlagged(failure: FailureEvent?, clientType: Int, timestamp: Long, flag: Boolean) {
        try {
            val clientBuilder: LiteMessageBuilder = (second as ClientContext).toBuilder()
            clientBuilder.copyOnWrite()
            ClientContext.setClientType(clientBuilder.instance as ClientContext, clientType)
            second = clientBuilder.build() as ClientContext
            val failureBuilder: LiteMessageBuilder = failure!!.toBuilder()
            val detailsBuilder: LiteMessageBuilder = failure.getDetails().toBuilder()
            detailsBuilder.copyOnWrite()
            EventDetails.setFlag(detailsBuilder.instance as EventDetails, flag)
            failureBuilder.copyOnWrite()
            FailureEvent.setDetails(failureBuilder.instance as FailureEvent, detailsBuilder.build() as EventDetails)
            val updatedFailure = failureBuilder.build() as FailureEvent
            val clientContext: ClientContext?
            if (timestamp == 0L) {
                clientContext = second as ClientContext?
            } else {
                val contextBuilder = (second as ClientContext).toBuilder()
                contextBuilder.setTimestamp(timestamp)
                clientContext = contextBuilder.build() as ClientContext
            }
            writeFailure(updatedFailure, clientContext)
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Like logFailureForClientFlagged without the flag. The client type is saved into second,
     * while the timestamp goes only on the copy used for this event.
     */
    fun logFailureForClientAt(failure: FailureEvent?, clientType: Int, timestamp: Long) {
        try {
            val clientBuilder: LiteMessageBuilder = (second as ClientContext).toBuilder()
            clientBuilder.copyOnWrite()
            ClientContext.setClientType(clientBuilder.instance as ClientContext, clientType)
            var clientContext = clientBuilder.build() as ClientContext
            second = clientContext
            if (timestamp != 0L) {
                val contextBuilder = clientContext.toBuilder()
                contextBuilder.setTimestamp(timestamp)
                clientContext = contextBuilder.build() as ClientContext
            }
            writeFailure(failure, clientContext)
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Returns the SizeConstraint in second, throwing UninitializedPropertyAccessException when
     * second is null.
     */
    fun sizeConstraint(): SizeConstraint {
        return second as SizeConstraint?
            ?: throw UninitializedPropertyAccessException("lateinit property sizeConstraint has not been initialized")
    }

    override fun pause() {
        (first as MediaPlayer).pause()
    }

    /**
     * Stores the file name and mime type, writing "unknown" when the mime type is null.
     */
    fun updateTaskFile(taskId: String, fileName: String?, mimeType: String?) {
        val db: SQLiteDatabase = (second as TaskDbHelper).writableDatabase
        val values = ContentValues()
        values.put("file_name", fileName)
        values.put("mime_type", mimeType ?: "unknown")
        db.beginTransaction()
        try {
            db.update("task", values, "task_id = ?", arrayOf(taskId))
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Wraps the diagnostic in a log event with the stored client context.
     */
    fun logDiagnostic(diagnostic: DiagnosticEvent?) {
        try {
            val sink = first as BillingLogSink
            val logBuilder: BillingLogEventBuilder = BillingLogEvent.newBuilder()
            logBuilder.setClientContext(second as ClientContext?)
            logBuilder.copyOnWrite()
            BillingLogEvent.setDiagnostic(logBuilder.instance as BillingLogEvent, diagnostic)
            sink.log(logBuilder.build())
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Common end point for failure logging: each failure path arrives here with the context it
     * chose. Null failures are skipped.
     */
    fun writeFailure(failure: FailureEvent?, clientContext: ClientContext?) {
        if (failure == null) {
            return
        }
        try {
            val logBuilder: BillingLogEventBuilder = BillingLogEvent.newBuilder()
            logBuilder.setClientContext(clientContext)
            logBuilder.copyOnWrite()
            BillingLogEvent.setFailure(logBuilder.instance as BillingLogEvent, failure)
            val logEvent = logBuilder.build()
            (first as BillingLogSink).log(logEvent)
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Resets the player and then releases it. After this the MediaPlayer in first cannot be used
     * again.
     */
    override fun release() {
        val mediaPlayer: MediaPlayer = (first as MediaPlayer)
        mediaPlayer.reset()
        mediaPlayer.release()
    }

    override fun reset() {
        (first as MediaPlayer).reset()
    }

    /**
     * Wraps the update in an ApiEvent of type 2 with its action cleared, attached to a log event
     * carrying the stored client context.
     */
    fun logUpdate(update: UpdateEvent?) {
        try {
            val logBuilder: BillingLogEventBuilder = BillingLogEvent.newBuilder()
            logBuilder.setClientContext(second as ClientContext?)
            val eventBuilder: LiteMessageBuilder = ApiEvent.newBuilder()
            eventBuilder.copyOnWrite()
            ApiEvent.clearAction(eventBuilder.instance as ApiEvent)
            eventBuilder.copyOnWrite()
            ApiEvent.setType(eventBuilder.instance as ApiEvent, 2)
            eventBuilder.copyOnWrite()
            ApiEvent.setUpdate(eventBuilder.instance as ApiEvent, update)
            logBuilder.copyOnWrite()
            BillingLogEvent.setApiEvent(logBuilder.instance as BillingLogEvent, eventBuilder.build() as ApiEvent)
            val logEvent = logBuilder.build()
            (first as BillingLogSink).log(logEvent)
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    override fun setVolume(left: Float, right: Float) {
        (first as MediaPlayer).setVolume(left, right)
    }

    override fun setLooping(looping: Boolean) {
        (first as MediaPlayer).setLooping(looping)
    }

    /**
     * Playback starts through setRate. Setting playback params with a non-zero speed starts the
     * MediaPlayer, so the WrappedPlayer's rate also sets the speed.
     */
    override fun start() {
        setRate((second as WrappedPlayer).rate)
    }

    override fun stop() {
        (first as MediaPlayer).stop()
    }

    /**
     * Same as failure, but notifies the handler with "success" instead of "fail".
     */
    override fun success(dataJson: String?) {
        val state = first as String?
        val handle: StateNotifier? = (second as WeakReference<*>).get() as GameStateHandler?
        LogUtils.file("SUDSudFSMStateHandleImpl",
            "success handle is null:" + (handle == null) + "  state:" + state + "  dataJson:" + dataJson)
        if (handle != null) {
            try {
                handle.notifyState("success", JSONObject(dataJson))
            } catch (e: Exception) {
                LogUtils.file("SUDSudFSMStateHandleImpl",
                    "success state：$state 发生异常：${LogUtils.getErrorInfo(e)}")
            }
        }
    }

    /**
     * Reads the current playback params, changes only the speed and writes them back, so the other
     * params are kept.
     */
    override fun setRate(rate: Float) {
        val mediaPlayer = first as MediaPlayer
        mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(rate)
    }

    /**
     * Applies the context's audio attributes. With stayAwake it also sets wake mode 1 using the
     * application context of the plugin's Context, which must be set or this throws.
     */
    override fun updateContext(context: AudioContext) {
        val mediaPlayer = first as MediaPlayer
        mediaPlayer.setAudioAttributes(context.buildAttributes())
        if (context.stayAwake) {
            val pluginContext: Context = (second as WrappedPlayer).plugin.context
                ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
            val applicationContext = pluginContext.applicationContext
            mediaPlayer.setWakeMode(applicationContext, 1)
        }
    }

    /**
     * Prepares asynchronously, so the player is not ready when this returns.
     */
    override fun prepare() {
        (first as MediaPlayer).prepareAsync()
    }

    /**
     * Parses with the delegate parser in second, then narrows the manifest to the stream keys in
     * first when there are any. Null or empty keys return the manifest unchanged.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri?, input: DataSourceStream?): Any {
        val manifest = (second as StreamParser).parse(uri, input) as Manifest
        @Suppress("UNCHECKED_CAST")
        val streamKeys = first as List<Nothing>?
        return if (streamKeys != null && !streamKeys.isEmpty()) manifest.copy(streamKeys) as Manifest else manifest
    }

    /**
     * Builds an ApiEvent of type 4 with the billing result update action. It adds the response
     * code and debug message when a result is given, then logs it with the stored or timestamped
     * client context.
     */
    fun logBillingResultUpdate(result: BillingResult?, timestamp: Long) {
        try {
            val eventBuilder: LiteMessageBuilder = ApiEvent.newBuilder()
            eventBuilder.copyOnWrite()
            ApiEvent.setType(eventBuilder.instance as ApiEvent, 4)
            val action = ApiEventAction.IN_APP_BILLING_RESULT_UPDATE_ACTION
            eventBuilder.copyOnWrite()
            ApiEvent.setAction(eventBuilder.instance as ApiEvent, action)
            // A null result still logs the event, just without a result part.
            if (result != null) {
                val resultBuilder: LoggedBillingResultBuilder = LoggedBillingResult.newBuilder()
                resultBuilder.setResponseCode(result.responseCode)
                val debugMessage = result.debugMessage
                resultBuilder.copyOnWrite()
                LoggedBillingResult.setDebugMessage(resultBuilder.instance as LoggedBillingResult, debugMessage)
                eventBuilder.copyOnWrite()
                ApiEvent.setResult(eventBuilder.instance as ApiEvent, resultBuilder.build() as LoggedBillingResult)
            }
            val logBuilder: BillingLogEventBuilder = BillingLogEvent.newBuilder()
            val clientContext: ClientContext?
            if (timestamp == 0L) {
                clientContext = second as ClientContext?
            } else {
                val contextBuilder = (second as ClientContext).toBuilder()
                contextBuilder.setTimestamp(timestamp)
                clientContext = contextBuilder.build() as ClientContext
            }
            logBuilder.setClientContext(clientContext)
            logBuilder.copyOnWrite()
            BillingLogEvent.setApiEvent(logBuilder.instance as BillingLogEvent, eventBuilder.build() as ApiEvent)
            val logEvent = logBuilder.build()
            (first as BillingLogSink).log(logEvent)
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Finds type in the IntArray in second and returns the SampleQueue at the same index of the
     * array in first. With types {1, 2} and type 2, the match is at index 1, so the second queue
     * is returned.
     */
    fun track(type: Int): TrackOutput {
        val trackTypes = second as IntArray
        for (i in trackTypes.indices) {
            if (type == trackTypes[i]) {
                return (first as Array<*>)[i] as SampleQueue
            }
        }
        // Unmatched types are logged, and their samples go to a DummyTrackOutput.
        Logger.error("BaseMediaChunkOutput", "Unmatched track of type: $type")
        return DummyTrackOutput()
    }

    /**
     * Resets the player first so it can take the new source whatever state it was in.
     */
    override fun setSource(source: PlayerSource) {
        reset()
        source.applyTo(first as MediaPlayer)
    }

    /**
     * Writes resumable as 1 or 0, the form readTask turns back into a Boolean.
     */
    fun updateTaskResumable(taskId: String, resumable: Boolean) {
        val db: SQLiteDatabase = (second as TaskDbHelper).writableDatabase
        val values = ContentValues()
        values.put("resumable", if (resumable) 1 else 0)
        db.beginTransaction()
        try {
            db.update("task", values, "task_id = ?", arrayOf(taskId))
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Hands the runnable to the ExecutorService in second, or runs it at once on the calling
     * thread when useExecutor is off.
     */
    fun execute(runnable: Runnable) {
        if (useExecutor) {
            (second as ExecutorService).execute(runnable)
            return
        }
        runnable.run()
    }

    /**
     * Records the package path on the game info and prepares EngineSupport with the stage's
     * lifecycle owner for engine values 1 and 5. It then posts a success report with code 0.
     */
    override fun onSuccess(gamePath: String?, stats: DownloadStats?) {
        SudLogger.v(LoadPackageStage.TAG, "PackageDownloadListener.onSuccess")
        val stage = first as LoadPackageStage
        if (!stage.destroyed) {
            stage.callback.onStageTips(stage.context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_game_package_download_finish))
            val gameInfo: GameInfo = stage.gameInfo
            gameInfo.gamePath = gamePath
            val engine = gameInfo.engine
            val lifecycleOwner: lvtwgq_2 = stage.lifecycleOwner
            if (1 == engine) {
                EngineSupport.prepare(lifecycleOwner)
            } else if (5 == engine) {
                EngineSupport.prepare(lifecycleOwner)
            }
            // As in onFailure, the report exists only if onDownloadStart already put it in second.
            val report = second as ReportEvent?
            if (report != null) {
                val currentGameInfo: GameInfo? = stage.gameInfo
                if (currentGameInfo != null) {
                    report.extras.put("engine", currentGameInfo.engine)
                }
                report.extras.put("package_type", 2)
                report.code = 0
                report.message = "success"
                report.extra = "${stage.reportExtra}"
                report.downloadStats = stats
                val defaultTag = ReportConfig.defaultTag
                val eventName = report.eventName
                val eventCode = report.code
                val content = report.toString()
                ThreadUtils.postUITask(ReportTask(content, eventCode, eventName, false))
            }
        }
    }

    /**
     * Treats a duration of -1 (mapped to null) or 0 as a live stream.
     */
    override fun isLiveStream(): Boolean {
        val duration = getDuration()
        return duration == null || duration == 0
    }

    /**
     * Saves the new client type into second, then logs through logFailure, which reads that
     * updated context.
     */
    fun logFailureForClient(failure: FailureEvent?, clientType: Int) {
        try {
            val clientBuilder: LiteMessageBuilder = (second as ClientContext).toBuilder()
            clientBuilder.copyOnWrite()
            ClientContext.setClientType(clientBuilder.instance as ClientContext, clientType)
            second = clientBuilder.build() as ClientContext
            logFailure(failure)
        } catch (e: Throwable) {
            BillingHelper.logWarn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Creates the ReportEvent that onSuccess and onFailure later fill and post. A destroyed stage
     * gets no event, so those later reports are skipped.
     */
    override fun onDownloadStart() {
        LogUtils.file("SudGameLoadingStageLoadPackage", "PackageDownloadListener.onDownloadStart")
        SudLogger.d(LoadPackageStage.TAG, "PackageDownloadListener.onDownloadStart")
        val stage = first as LoadPackageStage
        if (!stage.destroyed) {
            stage.callback.onStageTips(stage.context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_game_package_download_start))
            second = ReportEvent("checkoutGamePkg")
        }
    }

    /**
     * Takes second before first. The Boolean is not read; it only keeps this signature apart from
     * the primary constructor.
     */
    constructor(second: Any?, first: Any?, reversed: Boolean) {
        this.second = second
        this.first = first
    }

    /**
     * Sets up the billing log sink over a proto-encoded transport for the default backend. If
     * setup throws, or the factory lacks proto encoding, the sink is marked disabled instead of
     * construction failing.
     */
    constructor(context: Context?, clientContext: ClientContext?) {
        val sink = BillingLogSink()
        try {
            TransportRuntime.initialize(context)
            val factory = TransportRuntime.getInstance().newFactory(BackendDestination.DEFAULT)
            val encoding = Encoding("proto")
            val transformer = LogEventTransformer()
            // The factory's first component holds the supported encodings, which are checked
            // before the transport is built.
            val supportedEncodings = factory.first as Set<*>
            if (!supportedEncodings.contains(encoding)) {
                throw IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.",
                    encoding, supportedEncodings))
            }
            sink.transport = EncodedTransport(factory.second as TransportContext, encoding, transformer,
                factory.third as TransportRuntime)
        } catch (e: Throwable) {
            sink.disabled = true
        }
        this.first = sink
        this.second = clientContext
    }

    /**
     * Stores the helper used by every task method and the fixed column list that loadTask passes
     * as projection. The list covers every column readTask reads.
     */
    constructor(dbHelper: TaskDbHelper) {
        second = dbHelper
        first = arrayOf("_id", "task_id", "progress", "status", "url", "file_name", "saved_dir", "headers",
            "mime_type", "resumable", "open_file_from_notification", "show_notification", "time_created",
            "save_in_public_storage", "allow_cellular")
    }

    /**
     * kind 4 gives an AtomicReference with a SyncState starting at 0. kind 14 gives a
     * ReentrantLock with an insertion-ordered map. Every other value gives a cached thread pool in
     * second and a single-thread executor in first.
     */
    constructor(kind: Int) {
        when (kind) {
            4 -> {
                second = AtomicReference<Any?>()
                first = SyncState(0)
            }
            14 -> {
                second = ReentrantLock()
                first = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                second = Executors.newCachedThreadPool()
                first = Executors.newSingleThreadExecutor()
            }
        }
    }

    /**
     * Uses a new HttpDataSourceFactory as the upstream factory.
     */
    constructor(context: Context) : this(context, HttpDataSourceFactory())

    constructor(context: Context, upstreamFactory: HttpDataSourceFactory) {
        // Keeps the application context rather than the Context passed in.
        second = context.applicationContext
        this.first = upstreamFactory
    }

    /**
     * Leaves both slots null, so any method that casts them to a non-null type throws.
     */
    constructor()
}
