// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): builder of the failure event.
package com.google.android.gms.internal.play_billing;

public final class FailureEventBuilder extends LiteMessageBuilder {
    public FailureEventBuilder(FailureEvent message) {
        super(message);
    }
}
