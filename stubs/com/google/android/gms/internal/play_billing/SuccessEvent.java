// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): a success event with its details.
package com.google.android.gms.internal.play_billing;

public final class SuccessEvent extends LiteMessage {
    public EventDetails details;

    public SuccessEventBuilder toBuilder() {
        return new SuccessEventBuilder(this);
    }

    /** The details, or empty details when none are set. */
    public EventDetails getDetails() {
        return details != null ? details : new EventDetails();
    }

    public static void setDetails(SuccessEvent m, EventDetails details) {
        m.details = details;
    }
}
