// Stand-in for the in-app purchase plugin (io.flutter.plugins.inapppurchase): passes purchase updates to Dart.
package io.flutter.plugins.inapppurchase;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import kotlin.Unit;
import billing.BillingResult;

public final class PluginPurchaseListener implements BiConsumer<BillingResult, List<Object>> {
    private final InAppPurchaseCallbackApi callbackApi;

    public PluginPurchaseListener(InAppPurchaseCallbackApi callbackApi) {
        this.callbackApi = callbackApi;
    }

    /** Dart hears [billing result, purchases]. */
    @Override
    public void accept(BillingResult result, List<Object> purchases) {
        callbackApi.onPurchasesUpdated(Arrays.asList(MethodCallHandlerImpl.fromBillingResult(result),
                purchases == null ? Collections.emptyList() : purchases), new ApiResultInvoker(10, new ResultCompatMapper(2)));
    }

    /** Dart's answer to onPurchasesUpdated: a failure is logged. */
    public static Object logFailure(ResultCompat reply) {
        if (reply.exceptionOrNull() != null) {
            Log.w("PluginPurchaseListener", "onPurchasesUpdated failed", reply.exceptionOrNull());
        }
        return Unit.INSTANCE;
    }
}
