// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): builder of the success event.
package com.google.android.gms.internal.play_billing;

public final class SuccessEventBuilder extends LiteMessageBuilder {
    public SuccessEventBuilder(SuccessEvent message) {
        super(message);
    }
}
