// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): a billing result (response code, debug message).
package com.google.android.gms.internal.play_billing;

public final class LoggedBillingResult extends LiteMessage {
    public int responseCode;
    public String debugMessage = "";

    public static LoggedBillingResultBuilder newBuilder() {
        return new LoggedBillingResultBuilder(new LoggedBillingResult());
    }

    /** Like a message setter, refuses null. */
    public static void setDebugMessage(LoggedBillingResult m, String debugMessage) {
        if (debugMessage == null) {
            throw new NullPointerException("debugMessage");
        }
        m.debugMessage = debugMessage;
    }
}
