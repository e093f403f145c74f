// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): an API event (type, action, billing result, update).
package com.google.android.gms.internal.play_billing;

public final class ApiEvent extends LiteMessage {
    public int type;
    public ApiEventAction action;
    public LoggedBillingResult result;
    public UpdateEvent update;

    public static LiteMessageBuilder newBuilder() {
        return new LiteMessageBuilder(new ApiEvent());
    }

    /** Clears the action. */
    public static void clearAction(ApiEvent m) {
        m.action = null;
    }

    public static void setType(ApiEvent m, int type) {
        m.type = type;
    }

    public static void setAction(ApiEvent m, ApiEventAction action) {
        m.action = action;
    }

    public static void setUpdate(ApiEvent m, UpdateEvent update) {
        m.update = update;
    }

    public static void setResult(ApiEvent m, LoggedBillingResult result) {
        m.result = result;
    }
}
