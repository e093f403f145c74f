// Stand-in for the in-app purchase plugin (io.flutter.plugins.inapppurchase): the user-choice billing listener's parts.
package io.flutter.plugins.inapppurchase;

import android.util.Log;

import java.util.Arrays;

import kotlin.Unit;
import billing.UserChoiceDetails;

public class BillingClientFactoryImpl {
    /** The user picked alternative billing: Dart hears [original external transaction id, token, products]. */
    public static void userSelectedAlternativeBilling(InAppPurchaseCallbackApi callbackApi, UserChoiceDetails details) {
        callbackApi.userSelectedalternativeBilling(Arrays.asList(details.originalExternalTransactionId,
                details.externalTransactionToken, details.products), new ApiResultInvoker(10, new ResultCompatMapper(0)));
    }

    /** Dart's answer to userSelectedalternativeBilling: a failure is logged. */
    public static Object logFailure(ResultCompat reply) {
        if (reply.exceptionOrNull() != null) {
            Log.w("BillingClientFactoryImpl", "userSelectedalternativeBilling failed", reply.exceptionOrNull());
        }
        return Unit.INSTANCE;
    }
}
