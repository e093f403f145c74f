// Stand-in for the media player's background-thread state handler (package state): a value changed on a background thread and mirrored on the foreground.
package state;

import android.os.Handler;
import android.os.Looper;

import common.HandlerHolder;

import java.util.Objects;
import java.util.function.Function;

public class StateHolder {
    public interface Listener {
        void onChanged(Object oldValue, Object newValue);
    }

    /** The foreground thread's HandlerHolder. */
    public final Object handlerHolder;
    private final Handler background;
    private final Listener listener;
    public int pendingCount;
    public Object value;
    private Object backgroundValue;

    public StateHolder(Object initial, HandlerHolder foreground, Looper backgroundLooper, Listener listener) {
        this.handlerHolder = foreground;
        this.background = new Handler(backgroundLooper);
        this.listener = listener;
        this.value = initial;
        this.backgroundValue = initial;
    }

    public void post(Runnable task) {
        background.post(task);
    }

    /** Foreground value; the listener hears of each change. */
    public void setValue(Object newValue) {
        Object old = value;
        value = newValue;
        if (!Objects.equals(old, newValue)) {
            listener.onChanged(old, newValue);
        }
    }

    /** The background side of a change: applied there, then taken on the foreground once none is pending. */
    public void applyInBackground(Function<Object, Object> change) {
        backgroundValue = change.apply(backgroundValue);
        final Object result = backgroundValue;
        ((HandlerHolder) handlerHolder).handler.post(() -> {
            pendingCount--;
            if (pendingCount == 0) {
                setValue(result);
            }
        });
    }
}
