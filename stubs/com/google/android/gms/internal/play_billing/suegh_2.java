// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): the details of a success or failure event (its flag).
package com.google.android.gms.internal.play_billing;

public final class suegh_2 extends LiteMessage {
    public boolean flag;

    public rtyon_2 arfco() {
        return new rtyon_2(this);
    }

    public static void hcrgf(suegh_2 m, boolean flag) {
        m.flag = flag;
    }
}
