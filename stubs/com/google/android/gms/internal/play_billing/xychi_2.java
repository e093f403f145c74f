// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): builder of the failure event.
package com.google.android.gms.internal.play_billing;

public final class xychi_2 extends rkuznahk_2 {
    public xychi_2(ytdr_2 message) {
        super(message);
    }
}
