// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): builder of the client context.
package com.google.android.gms.internal.play_billing;

public final class yuavp_2 extends rkuznahk_2 {
    public yuavp_2(yjawb_2 message) {
        super(message);
    }

    public void kkgfqu(long timestamp) {
        bcurn();
        ((yjawb_2) arfco).timestamp = timestamp;
    }
}
