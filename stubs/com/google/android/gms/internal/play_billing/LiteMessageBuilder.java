// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): the builder base, copy on write over its message.
package com.google.android.gms.internal.play_billing;

public class LiteMessageBuilder {
    /** The message being built. */
    public LiteMessage instance;
    /** True while instance may still be seen by a built message or by the message the builder came from. */
    private boolean shared = true;

    public LiteMessageBuilder(LiteMessage message) {
        instance = message;
    }

    /** Copy on write: gives the builder its own copy before a setter changes it. */
    public final void copyOnWrite() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }

    /** Builds the message; later changes go to a fresh copy. */
    public final LiteMessage build() {
        shared = true;
        return instance;
    }
}
