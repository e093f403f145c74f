// Stand-in for the game SDK's AI module (package model): a streaming request's callback and request id.
package model;

import java.lang.ref.WeakReference;

import stream.StreamCallback;

public class RequestContext {
    public final WeakReference<StreamCallback> callback;
    public final String requestId;

    public RequestContext(WeakReference<StreamCallback> callback, String requestId, String event, int kind) {
        this.callback = callback;
        this.requestId = requestId;
    }
}
