// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): the client context (client type, event timestamp).
package com.google.android.gms.internal.play_billing;

public final class ClientContext extends LiteMessage {
    public int clientType;
    public long timestamp;

    public ClientContextBuilder toBuilder() {
        return new ClientContextBuilder(this);
    }

    public static void setClientType(ClientContext m, int clientType) {
        m.clientType = clientType;
    }
}
