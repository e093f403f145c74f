// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): the billing log event, one of its kinds set, with the client context.
package com.google.android.gms.internal.play_billing;

public final class jsdqydta_2 extends LiteMessage {
    public yjawb_2 clientContext;
    public ytdr_2 failure;
    public zbltsv_2 success;
    public otiqdu_2 event;
    public zffh_2 status;
    public crjrm_2 action;
    public ldmqv_2 diagnostic;

    public static pcqvwg_2 yewfylls() {
        return new pcqvwg_2(new jsdqydta_2());
    }

    public static void owsmx(jsdqydta_2 m, ytdr_2 failure) {
        m.failure = failure;
    }

    public static void kybfoibt(jsdqydta_2 m, zbltsv_2 success) {
        m.success = success;
    }

    public static void vwiwb(jsdqydta_2 m, otiqdu_2 event) {
        m.event = event;
    }

    public static void ozqzdfm(jsdqydta_2 m, zffh_2 status) {
        m.status = status;
    }

    public static void hcrgf(jsdqydta_2 m, crjrm_2 action) {
        m.action = action;
    }

    public static void ednpwzm(jsdqydta_2 m, ldmqv_2 diagnostic) {
        m.diagnostic = diagnostic;
    }
}
