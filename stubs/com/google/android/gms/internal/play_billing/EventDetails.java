// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): the details of a success or failure event (its flag).
package com.google.android.gms.internal.play_billing;

public final class EventDetails extends LiteMessage {
    public boolean flag;

    public EventDetailsBuilder toBuilder() {
        return new EventDetailsBuilder(this);
    }

    public static void setFlag(EventDetails m, boolean flag) {
        m.flag = flag;
    }
}
