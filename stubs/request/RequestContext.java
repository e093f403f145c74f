// Stand-in for the image loader's request context (package request): the context and the pools one request works with.
package request;

import android.content.Context;

import pool.ObjectPool;

import queue.BoundedQueue;

public class RequestContext {
    public final Context context;

    public RequestContext(Context context, ObjectPool pool, BoundedQueue queue, int limit) {
        this.context = context;
    }
}
