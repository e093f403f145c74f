// Stand-in for the image loader's request manager (com.bumptech.glide): a request owner and the lifecycle it joins.
package com.bumptech.glide;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class tupbxvnn_2 {
    /** The lifecycle whose listeners the request owners are. */
    public static class Lifecycle {
        public final Set<tupbxvnn_2> listeners = new CopyOnWriteArraySet<>();

        public void zrclp(tupbxvnn_2 listener) {
            listeners.add(listener);
        }
    }

    public final Lifecycle uknwwagn;

    public tupbxvnn_2(Lifecycle lifecycle) {
        uknwwagn = lifecycle;
    }
}
