// Stand-in for the media player's analytics collector (package events): stamps events and hands them to its listeners.
package events;

import android.os.SystemClock;

import callbacks.EventAction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
    public interface Listener {
        void onEvent(long eventTimeMs, int flag, int event);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public long createEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int flag, EventAction action) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, flag, action.kind);
        }
    }
}
