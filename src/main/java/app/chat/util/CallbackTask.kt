/*
 * Defers one of many callback actions as a Runnable: a task holds a type tag, a target, an int
 * code and a payload, and run() switches on the tag, casting target and payload to the classes
 * that branch expects. The actions include releasing a PAG player and posting a follow-up,
 * assembling a network detection result and notifying its listener, forwarding progress, sync and
 * error maps to a channel or result, notifying listener holders, and delivering results through a
 * HostResultRegistry. Nothing is checked at construction, so a tag paired with the wrong target or
 * payload class fails with a ClassCastException only when run() executes.
 */
package app.chat.util

import android.content.Intent
import android.content.IntentSender

import com.hyphenate.chat.EMMessage
import com.hyphenate.util.EMLog

import contract.ImmediateResult

import detection.DetectionStepRunner
import detection.NetworkDetector

import events.EventHandler
import events.EventSource

import helpers.ErrorConverter

import host.HostResultRegistry

import java.util.concurrent.CopyOnWriteArraySet

import org.libpag.PAGPlayer

import results.CallbackEntry

import support.ListenerEvent
import support.ListenerHolder
import unnamed.MapBuilder

import wrapper.ResultSender
import wrappers.ContactSyncListener
import wrapper.ChannelTask
import wrappers.ErrorResultCallback
import wrappers.MessageProgressCallback

import tech.sud.gip.core.network.detection.INetworkDetectionListener
import tech.sud.gip.core.network.detection.NetworkDetectionResult
import tech.sud.gip.core.network.detection.NetworkDetectionStep

/**
 * Deferred callback; [type] selects which action [run] performs on [target].
 */
class CallbackTask : Runnable {
    /**
     * Chooses the branch in run(): values 0 to 14 have their own branches, and any other value
     * falls to the else branch, which treats target as a HostResultRegistry.
     */
    @JvmField
    val type: Int
    /**
     * The object the chosen branch acts on; its required class depends on type, for example a
     * CopyOnWriteArraySet<ListenerHolder> for type 13.
     */
    @JvmField
    val target: Any?
    @JvmField
    val code: Int
    /**
     * Second argument of the action; branches that cast with a nullable type, such as the String
     * payloads of types 1, 3, 4 and 10 to 12, accept null here.
     */
    @JvmField
    val payload: Any?

    constructor(target: PagPlugin, payload: PagScaleView, code: Int) {
        // Fixed at 0, so this constructor always produces the PAG release action.
        this.type = 0
        this.target = target
        this.payload = payload
        this.code = code
    }

    /**
     * Parameters come in the order target, code, payload, type, which differs from the field
     * order; the caller must match type with the target and payload classes its branch casts to.
     */
    constructor(target: Any?, code: Int, payload: Any?, type: Int) {
        this.type = type
        this.target = target
        this.code = code
        this.payload = payload
    }

    override fun run() {
        when (type) {
            0 -> {
                val target = target as PagPlugin
                // Assigning a PagScaleView to a PAGPlayer variable compiles only because
                // PagScaleView is a PAGPlayer subtype.
                val pagPlayer: PAGPlayer = payload as PagScaleView
                val code = code
                // Both paths do the same release. With useExecutor on, the player is locked so
                // other code that locks it cannot see a half-cleared surface.
                if (GameMediaHandler.useExecutor) {
                    synchronized(pagPlayer) {
                        pagPlayer.setComposition(null)
                        if (pagPlayer.surface != null) {
                            pagPlayer.surface.freeCache()
                            pagPlayer.surface.clearAll()
                        }
                    }
                } else {
                    pagPlayer.setComposition(null)
                    if (pagPlayer.surface != null) {
                        pagPlayer.surface.freeCache()
                        pagPlayer.surface.clearAll()
                    }
                }
                // The follow-up task is posted only after the composition and surface are cleared
                // in either path, so it never runs before the release.
                target.handler.post(PagCallbackTask(code, 0, target))
            }

            1 -> {
                val target = target as NetworkDetector
                val code = code
                val msg = payload as String?
                val result: NetworkDetectionResult = NetworkDetectionResult()
                result.code = code
                result.msg = msg
                val networkDetectionSteps: MutableList<NetworkDetectionStep> =
                    ArrayList<NetworkDetectionStep>()
                // The result gets a new list holding deepCopy() of each runner's step, in the
                // order of target.steps, instead of the runner's own step objects.
                for (obj1 in target.steps) {
                    val step = (obj1 as DetectionStepRunner).step
                    networkDetectionSteps.add(step.deepCopy())
                }
                result.stepList = networkDetectionSteps
                // The listener is notified before the target's own completion hook; both fields
                // are then cleared, so running the same task again skips onCompleted but still
                // calls onDetectionCompleted.
                val listener: INetworkDetectionListener? = target.listener
                listener?.onCompleted(result)
                target.onDetectionCompleted(result)
                target.pendingRequest = null
                target.listener = null
            }

            2 -> {
                val target = target as EventSource
                val code = code
                val payload = payload
                (target.handler as EventHandler).handleEvent(code, payload)
            }

            // Types 3 and 4 build the same map: code is sent as the progress value and the String
            // payload as localId, for example code 42 with "abc" gives {progress=42, localId=abc}.
            3 -> {
                val target = target as MessageProgressCallback
                val code = code
                val localId = payload as String?
                val map = HashMap<Any?, Any?>()
                map.put("progress", code)
                map.put("localId", localId)
                target.wrapper.channel
                    .invokeMethod("onMessageProgressUpdate", map)
            }

            4 -> {
                val target = target as MessageProgressCallback
                val code = code
                val localId = payload as String?
                val map = HashMap<Any?, Any?>()
                map.put("progress", code)
                map.put("localId", localId)
                target.wrapper.channel
                    .invokeMethod("onMessageProgressUpdate", map)
            }

            // Types 5 to 9 are identical: the payload is an EMMessage, and its message id is sent
            // as localId alongside the code as progress.
            5 -> {
                val target = target as MessageProgressCallback
                val code = code
                val msg = payload as EMMessage
                val map = HashMap<Any?, Any?>()
                map.put("progress", code)
                map.put("localId", msg.getMsgId())
                target.wrapper.channel
                    .invokeMethod("onMessageProgressUpdate", map)
            }

            6 -> {
                val target = target as MessageProgressCallback
                val code = code
                val msg = payload as EMMessage
                val map = HashMap<Any?, Any?>()
                map.put("progress", code)
                map.put("localId", msg.getMsgId())
                target.wrapper.channel
                    .invokeMethod("onMessageProgressUpdate", map)
            }

            7 -> {
                val target = target as MessageProgressCallback
                val code = code
                val msg = payload as EMMessage
                val map = HashMap<Any?, Any?>()
                map.put("progress", code)
                map.put("localId", msg.getMsgId())
                target.wrapper.channel
                    .invokeMethod("onMessageProgressUpdate", map)
            }

            8 -> {
                val target = target as MessageProgressCallback
                val code = code
                val msg = payload as EMMessage
                val map = HashMap<Any?, Any?>()
                map.put("progress", code)
                map.put("localId", msg.getMsgId())
                target.wrapper.channel
                    .invokeMethod("onMessageProgressUpdate", map)
            }

            9 -> {
                val target = target as MessageProgressCallback
                val code = code
                val msg = payload as EMMessage
                val map = HashMap<Any?, Any?>()
                map.put("progress", code)
                map.put("localId", msg.getMsgId())
                target.wrapper.channel
                    .invokeMethod("onMessageProgressUpdate", map)
            }

            10 -> {
                val target = target as ContactSyncListener
                val code = code
                val errorMsg = payload as String?
                val obj = MapBuilder.of("type", "onContactSyncFinish")
                // Code 0 means success, and the map then carries an explicit null under "error";
                // any other code is turned into an error map together with errorMsg.
                if (code == 0) {
                    obj.put("error", null)
                } else {
                    obj.put(
                        "error",
                        ErrorConverter.errorToMap(code, errorMsg)
                    )
                }
                // The map is not sent from here but posted through ResultSender inside a
                // ChannelTask built with tag 4.
                ResultSender.post(ChannelTask(target, obj, 4))
            }

            11 -> {
                val target = target as ErrorResultCallback
                val code = code
                val msg = payload as String?
                val map = HashMap<Any?, Any?>()
                map.put("error", ErrorConverter.errorToMap(code, msg))
                // Types 11 and 12 differ only in what they log, a fixed "onError" here and the
                // message itself in type 12; both report the error map through success() rather
                // than through a failure call.
                EMLog.e("callback", "onError")
                target.result.success(map)
            }

            12 -> {
                val target = target as ErrorResultCallback
                val code = code
                val msg = payload as String?
                val map = HashMap<Any?, Any?>()
                map.put("error", ErrorConverter.errorToMap(code, msg))
                EMLog.e("callback", msg)
                target.result.success(map)
            }

            13 -> {
                val target = target as CopyOnWriteArraySet<ListenerHolder>
                val code = code
                val payload = payload as ListenerEvent
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed by
                // a listener during invoke do not disturb the loop, while the removed flag still
                // skips holders marked before their turn.
                for (listener in target) {
                    if (!listener.removed) {
                        // A code of -1 notifies without recording a flag; any other code is added
                        // to each notified holder's flags.
                        if (code != -1) {
                            listener.flags.add(code)
                        }
                        listener.invoked = true
                        payload.invoke(listener.listener)
                    }
                }
            }

            14 -> {
                val target = target as HostResultRegistry
                val code = code
                val value = (payload as ImmediateResult).value
                // A request code with no registered key drops the result. Without a callback
                // entry, the value is parked in parsedPendingResults. With a callback, the value
                // is delivered only if the key was still in launchedKeys; removing the key there
                // means a second result for the same launch is ignored.
                val str = target.requestCodeToKey.get(code) as String?
                if (str != null) {
                    val entry = target.keyToCallback.get(str) as CallbackEntry?
                    val callback = entry?.callback
                    if (callback == null) {
                        target.pendingResults.remove(str)
                        target.parsedPendingResults.put(str, value)
                    } else if (target.launchedKeys.remove(str)) {
                        callback.onResult(value)
                    }
                }
            }

            else -> {
                // Every type outside 0 to 14 reports the failed IntentSender launch as result code
                // 0, the value of Activity.RESULT_CANCELED, with the exception attached under the
                // androidx intent-sender extra.
                val target = target as HostResultRegistry
                val code = code
                val intentSenderException = payload as IntentSender.SendIntentException?
                target.dispatchResult(
                    code,
                    0,
                    Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            intentSenderException
                        )
                )
            }
        }
    }
}
