// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): a billing result (response code, debug message).
package com.google.android.gms.internal.play_billing;

public final class qnojhs_2 extends LiteMessage {
    public int responseCode;
    public String debugMessage = "";

    public static saqf_2 hcrgf() {
        return new saqf_2(new qnojhs_2());
    }

    /** Like a message setter, refuses null. */
    public static void owsmx(qnojhs_2 m, String debugMessage) {
        if (debugMessage == null) {
            throw new NullPointerException("debugMessage");
        }
        m.debugMessage = debugMessage;
    }
}
