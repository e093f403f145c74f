// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): a failure event with its details.
package com.google.android.gms.internal.play_billing;

public final class FailureEvent extends LiteMessage {
    public EventDetails details;

    public FailureEventBuilder toBuilder() {
        return new FailureEventBuilder(this);
    }

    /** The details, or empty details when none are set. */
    public EventDetails getDetails() {
        return details != null ? details : new EventDetails();
    }

    public static void setDetails(FailureEvent m, EventDetails details) {
        m.details = details;
    }
}
