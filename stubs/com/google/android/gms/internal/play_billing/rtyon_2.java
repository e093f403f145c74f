// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): builder of the event details.
package com.google.android.gms.internal.play_billing;

public final class rtyon_2 extends rkuznahk_2 {
    public rtyon_2(suegh_2 message) {
        super(message);
    }
}
