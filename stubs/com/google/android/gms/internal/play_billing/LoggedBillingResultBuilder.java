// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): builder of the billing result.
package com.google.android.gms.internal.play_billing;

public final class LoggedBillingResultBuilder extends LiteMessageBuilder {
    public LoggedBillingResultBuilder(LoggedBillingResult message) {
        super(message);
    }

    public void setResponseCode(int responseCode) {
        copyOnWrite();
        ((LoggedBillingResult) instance).responseCode = responseCode;
    }
}
