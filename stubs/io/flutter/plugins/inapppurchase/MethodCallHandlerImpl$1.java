// Stand-in for the in-app purchase plugin (io.flutter.plugins.inapppurchase): startConnection's state listener.
package io.flutter.plugins.inapppurchase;

import android.util.Log;

import billing.BillingStateListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import billing.BillingResult;

@SuppressWarnings("rawtypes")
public final class MethodCallHandlerImpl$1 implements BillingStateListener {
    private final InAppPurchaseCallbackApi callbackApi;
    private final long callbackHandle;
    private final Function1 callback;

    public MethodCallHandlerImpl$1(InAppPurchaseCallbackApi callbackApi, long callbackHandle, Function1 callback) {
        this.callbackApi = callbackApi;
        this.callbackHandle = callbackHandle;
        this.callback = callback;
    }

    /** Answers startConnection. */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // No guard against repeats: the real plugin answers startConnection only on the first
        // setup result and ignores later ones.
        ResultCompat.Companion.success(MethodCallHandlerImpl.fromBillingResult(result), callback);
    }

    @Override
    public void onBillingServiceDisconnected() {
        callbackApi.onBillingServiceDisconnected(callbackHandle, new ApiResultInvoker(10, new ResultCompatMapper(1)));
    }

    /** Dart's answer to onBillingServiceDisconnected: a failure is logged. */
    public static Object logFailure(ResultCompat reply) {
        if (reply.exceptionOrNull() != null) {
            Log.w("InAppPurchasePlugin", "onBillingServiceDisconnected failed", reply.exceptionOrNull());
        }
        return Unit.INSTANCE;
    }
}
