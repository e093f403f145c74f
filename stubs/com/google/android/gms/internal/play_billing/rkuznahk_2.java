// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): the builder base, copy on write over its message.
package com.google.android.gms.internal.play_billing;

public class rkuznahk_2 {
    /** The message being built. */
    public LiteMessage arfco;
    /** True while arfco may still be seen by a built message or by the message the builder came from. */
    private boolean shared = true;

    public rkuznahk_2(LiteMessage message) {
        arfco = message;
    }

    /** Copy on write: gives the builder its own copy before a setter changes it. */
    public final void bcurn() {
        if (shared) {
            arfco = arfco.copy();
            shared = false;
        }
    }

    /** Builds the message; later changes go to a fresh copy. */
    public final LiteMessage zrclp() {
        shared = true;
        return arfco;
    }
}
