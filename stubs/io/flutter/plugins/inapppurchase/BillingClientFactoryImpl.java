// Stand-in for the in-app purchase plugin (io.flutter.plugins.inapppurchase): builds the billing client for a
// billing choice mode (0 Play billing only, 1 alternative billing only, 2 user choice).
package io.flutter.plugins.inapppurchase;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

import billing.BillingClient;
import kotlin.Unit;
import pyynlgzz.phqzq_2;

public class BillingClientFactoryImpl {
    public static final long USER_CHOICE_BILLING = 2;

    public BillingClient createBillingClient(Context context, InAppPurchaseCallbackApi callbackApi, long billingMode) {
        return new BillingClient(new PluginPurchaseListener(callbackApi),
                billingMode == USER_CHOICE_BILLING ? new MethodCallHandlerAdapter(callbackApi) : null);
    }

    /** The user picked alternative billing: Dart hears [original external transaction id, token, products]. */
    public static void bnrfngf(InAppPurchaseCallbackApi callbackApi, phqzq_2 details) {
        callbackApi.userSelectedalternativeBilling(Arrays.asList(details.originalExternalTransactionId,
                details.externalTransactionToken, details.products), new ApiResultInvoker(10, new ResultCompatMapper(0)));
    }

    /** Dart's answer to userSelectedalternativeBilling: a failure is logged. */
    public static Object zrclp(ResultCompat reply) {
        if (reply.exceptionOrNull() != null) {
            Log.w("BillingClientFactoryImpl", "userSelectedalternativeBilling failed", reply.exceptionOrNull());
        }
        return Unit.INSTANCE;
    }
}
