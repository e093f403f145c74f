// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): the billing log event, one of its kinds set, with the client context.
package com.google.android.gms.internal.play_billing;

public final class BillingLogEvent extends LiteMessage {
    public ClientContext clientContext;
    public FailureEvent failure;
    public SuccessEvent success;
    public ApiEvent event;
    public StatusEvent status;
    public UserActionEvent action;
    public DiagnosticEvent diagnostic;

    public static BillingLogEventBuilder newBuilder() {
        return new BillingLogEventBuilder(new BillingLogEvent());
    }

    /**
     * These setters store null as given, unlike protobuf-lite generated setters, which throw
     * NullPointerException for a null message.
     */
    public static void setFailure(BillingLogEvent m, FailureEvent failure) {
        m.failure = failure;
    }

    public static void setSuccess(BillingLogEvent m, SuccessEvent success) {
        m.success = success;
    }

    public static void setApiEvent(BillingLogEvent m, ApiEvent event) {
        m.event = event;
    }

    public static void setStatus(BillingLogEvent m, StatusEvent status) {
        m.status = status;
    }

    public static void setAction(BillingLogEvent m, UserActionEvent action) {
        m.action = action;
    }

    public static void setDiagnostic(BillingLogEvent m, DiagnosticEvent diagnostic) {
        m.diagnostic = diagnostic;
    }
}
