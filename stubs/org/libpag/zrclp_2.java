// Stand-in for an obfuscated lambda class (org.libpag): a runnable whose kind picks the work it does with its two values.
package org.libpag;

import java.util.function.Function;

import state.StateHolder;

public final class zrclp_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public zrclp_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        switch (kind) {
            case 22:
                // A state change, run on the state's background thread.
                ((StateHolder) first).applyInBackground((Function<Object, Object>) second);
                break;
            case 24:
                // BroadcastHandler kind 2's hand-over of a broadcast (receiver, context) to its
                // owner's executor; the owner keeps no work for it here, so nothing more runs.
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
