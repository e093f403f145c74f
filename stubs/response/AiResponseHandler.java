// Stand-in for the game SDK's AI module (package response): hands an AI request's outcome, labelled with its request
// id and event, to the callback if it is still alive.
package response;

import java.lang.ref.WeakReference;

import result.AiResultCallback;

public class AiResponseHandler {
    private final WeakReference<AiResultCallback> callback;
    private final String requestId;
    private final String event;

    public AiResponseHandler(WeakReference<AiResultCallback> callback, String requestId, String event, boolean mainThread) {
        this.callback = callback;
        this.requestId = requestId;
        this.event = event;
    }

    public void onSuccess(String response) {
        AiResultCallback c = callback.get();
        if (c != null) c.onSuccess(requestId, event, response);
    }

    public void onFailure(int code, String message) {
        AiResultCallback c = callback.get();
        if (c != null) c.onFailure(requestId, event, code, message);
    }
}
