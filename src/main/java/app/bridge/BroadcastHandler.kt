/*
 * Routes system broadcasts to one of several handlers chosen by an integer kind fixed at
 * construction, with the untyped target cast to the type that branch expects. Branches either
 * forward data straight to the target (foreground-service actions, power and storage state,
 * refresh, audio route) or post it as Handler messages (connectivity). Some branches pass the work
 * to an executor, and one throws. Nothing is shared between instances except the static
 * foreground-service action callback.
 */
package app.bridge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.net.ConnectivityManager
import android.util.Log
import connectivity.ConnectivityTarget
import netwatch.ChangeWatcher
import com.pravera.flutter_foreground_task.service.ForegroundService
import logging.LogRegistry
import media.PlaybackAttributes
import playback.AudioRouteCallback
import routing.AudioRoutes
import support.ErrorFactory
import support.ExecutorHolder
import trackers.BatteryLevelTracker
import trackers.ChargingTracker
import trackers.PowerStateHandler
import trackers.StorageTracker
import updates.Refresher

/**
 * The caller pairs kind and target, and onReceive casts target to the type its kind expects, so a
 * mismatched pair fails with ClassCastException only when a broadcast arrives.
 */
class BroadcastHandler(kind: Int, target: Any): BroadcastReceiver() {

    private val target: Any
    private val kind: Int

    /**
     * Fixes kind to 1, the branch that posts airplane-mode and network changes to the target's
     * handler.
     */
    constructor(target: ConnectivityTarget) : this(kind = 1, target = target)

    init {
        this.target = target
        this.kind = kind
    }

    /**
     * Runs for each delivered broadcast, and kind picks exactly one branch.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (this.kind) {
            0 -> {
                if (intent != null) {
                    try {
                        val packageName = intent.getPackage()
                        val ownPackageName = (this.target as ForegroundService).getPackageName()
                        // An intent with no package set gives null here, which differs from the
                        // service's package name, so it is only logged and never forwarded.
                        if (packageName != ownPackageName) {
                            Log.d(
                                "ForegroundService",
                                "This intent has not sent from the current package. ($packageName != $ownPackageName)"
                            )
                        } else {
                            val action = intent.getAction()
                            if (action != null) {
                                val stringExtra = intent.getStringExtra("intentData")
                                // The callback is read from a static field at delivery time, so
                                // actions that arrive while it is unset are dropped without any
                                // log.
                                val callback = ForegroundService.actionCallback
                                if (callback != null) {
                                    callback.onAction(action, stringExtra)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("ForegroundService", e.message, e)
                    }
                }
            }
            1 -> {
                val instance = this.target as ConnectivityTarget
                if (intent != null) {
                    val action = intent.getAction()
                    if ("android.intent.action.AIRPLANE_MODE" == action) {
                        val hasState = intent.hasExtra("state")
                        // Without the "state" extra nothing is posted, so the default false is
                        // never sent on its own.
                        if (hasState) {
                            val enabled = intent.getBooleanExtra("state", false)
                            val handler = instance.handler
                            // Message what 10 carries the flag in arg1: enabled gives 1, disabled
                            // gives 0, and arg2 is always 0.
                            handler.sendMessage(handler.obtainMessage(10, if (enabled) 1 else 0, 0))
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                        // context!! throws if the system passes null, and activeNetworkInfo is
                        // null when no network is active, in which case that null is sent as the
                        // message object.
                        val activeNetworkInfo =
                            (context!!.getApplicationContext().getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                        val handler = instance.handler
                        handler.sendMessage(handler.obtainMessage(9, activeNetworkInfo))
                    }
                }
            }
            // The work runs on the target's executor with this receiver and the context, so
            // onReceive returns without doing it on the receiving thread.
            2 -> {
                (target as ExecutorHolder).executor.execute(org.libpag.HandOverTask(
                    24,
                    this,
                    context
                ))
            }
            3 -> {
                if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    val changeWatcher = target as ChangeWatcher
                    // After the static check, any entries left in this watcher's pending
                    // collection become an error thrown out of onReceive.
                    ChangeWatcher.check(context)
                    if (changeWatcher.pending.size > 0) {
                        throw ErrorFactory.forElement(0, changeWatcher.pending)
                    }
                }
            }
            4 -> {
                val powerStateHandler = this.target as PowerStateHandler
                // A trackedKind of 0 selects charging, 1 selects battery level and any other value
                // selects storage, and each path reports true for the healthy state and false
                // otherwise.
                val trackedKind = powerStateHandler.kind
                if (trackedKind != 0) {
                    if (trackedKind != 1) {
                        // intent!! throws on a null intent in all three sub-branches, while a null
                        // action does nothing.
                        if (intent!!.getAction() != null) {
                            // The action is logged before matching, so unrecognised actions still
                            // appear in the log.
                            LogRegistry.get().log(StorageTracker.TAG, "Received ${intent.getAction()}")
                            when (intent.getAction()) {
                                "android.intent.action.DEVICE_STORAGE_LOW" -> {
                                    powerStateHandler.report(false)
                                    return
                                }
                                "android.intent.action.DEVICE_STORAGE_OK" -> {
                                    powerStateHandler.report(true)
                                    return
                                }
                                else -> return
                            }
                        }
                    } else if (intent!!.getAction() != null) {
                        LogRegistry.get().log(
                            BatteryLevelTracker.TAG,
                            "Received ${intent.getAction()}"
                        )
                        when (intent.getAction()) {
                            "android.intent.action.BATTERY_LOW" -> {
                                powerStateHandler.report(false)
                                return
                            }
                            "android.intent.action.BATTERY_OKAY" -> {
                                powerStateHandler.report(true)
                                return
                            }
                            else -> return
                        }
                    }
                } else if (intent!!.getAction() != null) {
                    LogRegistry.get().log(ChargingTracker.TAG, "Received ${intent.getAction()}")
                    when (intent.getAction()) {
                        "android.intent.action.ACTION_POWER_CONNECTED", "android.os.action.CHARGING" -> {
                            powerStateHandler.report(true)
                            return
                        }
                        "android.intent.action.ACTION_POWER_DISCONNECTED", "android.os.action.DISCHARGING" -> {
                            powerStateHandler.report(false)
                            return
                        }
                        else -> return
                    }
                }
            }
            // Runs whatever the intent or context is, including null.
            5 -> {
                (target as Refresher).refresh()
            }
            else -> {
                // On registration the system replays the last sticky broadcast, and skipping it
                // means onRoute sees only changes made after that point.
                if (!isInitialStickyBroadcast()) {
                    val audioRouteCallback = this.target as AudioRouteCallback
                    // The callback's current attributes and routed device are cast to nullable
                    // types, so when either is absent it reaches the parser as null.
                    audioRouteCallback.onRoute(AudioRoutes.parse(
                        context,
                        intent,
                        audioRouteCallback.audioAttributes as PlaybackAttributes?,
                        audioRouteCallback.routedDevice as AudioDeviceInfo?
                    ))
                }
            }
        }
    }
}
