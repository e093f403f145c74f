// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): base of the small immutable messages.
package com.google.android.gms.internal.play_billing;

/** Messages are changed only through a builder, which changes its own copy (copy on write). */
public abstract class LiteMessage implements Cloneable {
    LiteMessage copy() {
        try {
            return (LiteMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
