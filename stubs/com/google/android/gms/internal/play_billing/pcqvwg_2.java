// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): builder of the log event.
package com.google.android.gms.internal.play_billing;

public final class pcqvwg_2 extends rkuznahk_2 {
    public pcqvwg_2(jsdqydta_2 message) {
        super(message);
    }

    public void mrfgodv(yjawb_2 clientContext) {
        bcurn();
        ((jsdqydta_2) arfco).clientContext = clientContext;
    }
}
