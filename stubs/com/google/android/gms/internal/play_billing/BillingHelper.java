// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): the billing client's logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class BillingHelper {
    private BillingHelper() {}

    public static void logWarn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
