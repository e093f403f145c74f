// Stand-in for the media library's posted dispatch (package dispatch): kind 12 delivers an event to its source's listener.
package dispatch;

import app.chat.util.GameMediaHandler;
import events.Event;
import events.EventHandler;

public final class DispatchRunnable implements Runnable {
    private final Object source;
    private final Object arg;

    public DispatchRunnable(int kind, Object source, Object arg) {
        this.source = source;
        this.arg = arg;
    }

    @Override
    public void run() {
        // The source's listener (first) gets the event's code and payload.
        Event event = (Event) arg;
        ((EventHandler) ((GameMediaHandler) source).first).handleEvent(event.code, event.payload);
    }
}
