// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): builder of the success event.
package com.google.android.gms.internal.play_billing;

public final class ocfnero_2 extends rkuznahk_2 {
    public ocfnero_2(zbltsv_2 message) {
        super(message);
    }
}
