// Stand-in for the media library's event source (package events): the source whose handler takes its events.
package events;

import android.os.Handler;
import android.os.Looper;

import app.chat.util.CallbackTask;

public final class EventSource {
    public final Object handler;
    private final Handler looperHandler;

    public EventSource(EventHandler handler, Looper looper) {
        this.handler = handler;
        this.looperHandler = new Handler(looper);
    }

    /** Hands the event to the handler on the source's looper. */
    public void post(int code, Object payload) {
        looperHandler.post(new CallbackTask(this, code, payload, 2));
    }
}
