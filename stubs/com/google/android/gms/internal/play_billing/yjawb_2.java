// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): the client context (client type, event timestamp).
package com.google.android.gms.internal.play_billing;

public final class yjawb_2 extends LiteMessage {
    public int clientType;
    public long timestamp;

    public yuavp_2 arfco() {
        return new yuavp_2(this);
    }

    public static void ccqesrcv(yjawb_2 m, int clientType) {
        m.clientType = clientType;
    }
}
