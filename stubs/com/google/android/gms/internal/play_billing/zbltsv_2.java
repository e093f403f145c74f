// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): a success event with its details.
package com.google.android.gms.internal.play_billing;

public final class zbltsv_2 extends LiteMessage {
    public suegh_2 details;

    public ocfnero_2 arfco() {
        return new ocfnero_2(this);
    }

    /** The details, or empty details when none are set. */
    public suegh_2 yewfylls() {
        return details != null ? details : new suegh_2();
    }

    public static void ozqzdfm(zbltsv_2 m, suegh_2 details) {
        m.details = details;
    }
}
