// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): a failure event with its details.
package com.google.android.gms.internal.play_billing;

public final class ytdr_2 extends LiteMessage {
    public suegh_2 details;

    public xychi_2 arfco() {
        return new xychi_2(this);
    }

    /** The details, or empty details when none are set. */
    public suegh_2 ozqzdfm() {
        return details != null ? details : new suegh_2();
    }

    public static void ednpwzm(ytdr_2 m, suegh_2 details) {
        m.details = details;
    }
}
