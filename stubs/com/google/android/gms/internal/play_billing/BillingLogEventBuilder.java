// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): builder of the log event.
package com.google.android.gms.internal.play_billing;

public final class BillingLogEventBuilder extends LiteMessageBuilder {
    public BillingLogEventBuilder(BillingLogEvent message) {
        super(message);
    }

    public void setClientContext(ClientContext clientContext) {
        copyOnWrite();
        ((BillingLogEvent) instance).clientContext = clientContext;
    }
}
