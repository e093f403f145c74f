// Stand-in for the media library's posted dispatch (package dispatch): kind 12 delivers an event to its source's listener.
package dispatch;

import app.chat.util.GameMediaHandler;
import events.Event;
import events.EventHandler;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object source;
    public final Object arg;

    public DispatchRunnable(int kind, Object source, Object arg) {
        this.kind = kind;
        this.source = source;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind != 12) {
            throw new IllegalStateException("Unknown dispatch kind " + kind);
        }
        // Kind 12: the source's listener (first) gets the event's code and payload.
        Event event = (Event) arg;
        ((EventHandler) ((GameMediaHandler) source).first).handleEvent(event.code, event.payload);
    }
}
