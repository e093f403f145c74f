// Stand-in for the image loader's request manager (com.bumptech.glide): a request owner and the lifecycle it joins.
package com.bumptech.glide;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class RequestManager {
    /** The lifecycle whose listeners the request owners are. */
    public static class Lifecycle {
        public final Set<RequestManager> listeners = new CopyOnWriteArraySet<>();

        public void addListener(RequestManager listener) {
            listeners.add(listener);
        }
    }

    public final Lifecycle lifecycle;

    /**
     * Unlike Glide's constructor, this one does not add itself to the lifecycle's listeners.
     */
    public RequestManager(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
