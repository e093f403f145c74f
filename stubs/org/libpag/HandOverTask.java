// Stand-in for a small task class of libpag (org.libpag): a runnable whose kind picks the work it does with its two values.
package org.libpag;

import java.util.function.Function;

import state.StateHolder;

public final class HandOverTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public HandOverTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // Kind 22: a state change, run on the state's background thread. Kind 24 (BroadcastHandler
        // kind 2's hand-over to its owner's executor) has no work kept for it here.
        if (kind == 22) {
            ((StateHolder) first).applyInBackground((Function<Object, Object>) second);
        }
    }
}
