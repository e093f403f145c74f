// Stand-in for the media library's listener set (package support): listeners that get each event on the set's looper.
package support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

import app.chat.util.CallbackTask;

public final class ListenerSet {
    public final CopyOnWriteArraySet<ListenerHolder> holders = new CopyOnWriteArraySet<>();
    private final Handler handler;

    public ListenerSet(Looper looper) {
        handler = new Handler(looper);
    }

    public void add(Object listener) {
        holders.add(new ListenerHolder(listener));
    }

    /** A removed listener gets no event, not even one already sent. */
    public void remove(Object listener) {
        for (ListenerHolder holder : holders) {
            if (holder.listener == listener) {
                holder.removed = true;
                holders.remove(holder);
            }
        }
    }

    /** Sends the event (flag -1: none) to the listeners there are now. */
    public void sendEvent(int flag, ListenerEvent event) {
        handler.post(new CallbackTask(new CopyOnWriteArraySet<>(holders), flag, event, 13));
    }
}
