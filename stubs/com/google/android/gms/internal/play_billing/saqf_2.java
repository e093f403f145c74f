// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): builder of the billing result.
package com.google.android.gms.internal.play_billing;

public final class saqf_2 extends rkuznahk_2 {
    public saqf_2(qnojhs_2 message) {
        super(message);
    }

    public void wgkkzvuq(int responseCode) {
        bcurn();
        ((qnojhs_2) arfco).responseCode = responseCode;
    }
}
