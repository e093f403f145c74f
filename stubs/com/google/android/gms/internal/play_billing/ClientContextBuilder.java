// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): builder of the client context.
package com.google.android.gms.internal.play_billing;

public final class ClientContextBuilder extends LiteMessageBuilder {
    public ClientContextBuilder(ClientContext message) {
        super(message);
    }

    public void setTimestamp(long timestamp) {
        copyOnWrite();
        ((ClientContext) instance).timestamp = timestamp;
    }
}
