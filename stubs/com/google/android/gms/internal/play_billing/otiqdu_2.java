// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): an API event (type, action, billing result, update).
package com.google.android.gms.internal.play_billing;

public final class otiqdu_2 extends LiteMessage {
    public int type;
    public viqnz_2 action;
    public qnojhs_2 result;
    public eppxndw_2 update;

    public static rkuznahk_2 ednpwzm() {
        return new rkuznahk_2(new otiqdu_2());
    }

    /** Clears the action. */
    public static void owsmx(otiqdu_2 m) {
        m.action = null;
    }

    public static void ozqzdfm(otiqdu_2 m, int type) {
        m.type = type;
    }

    public static void hcrgf(otiqdu_2 m, viqnz_2 action) {
        m.action = action;
    }

    public static void kybfoibt(otiqdu_2 m, eppxndw_2 update) {
        m.update = update;
    }

    public static void yewfylls(otiqdu_2 m, qnojhs_2 result) {
        m.result = result;
    }
}
