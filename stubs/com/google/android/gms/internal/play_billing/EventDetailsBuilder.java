// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): builder of the event details.
package com.google.android.gms.internal.play_billing;

public final class EventDetailsBuilder extends LiteMessageBuilder {
    public EventDetailsBuilder(EventDetails message) {
        super(message);
    }
}
