// Stand-in for the game SDK's load-timeout timer (package timer): ticks on the main thread, taking the interval off the remaining time.
package timer;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.PostedTask;

public class LoadTimeoutTimer {
    public boolean running;
    public long remainingMillis;
    public final long intervalMillis;
    public final LoadTimeoutListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public LoadTimeoutTimer(long timeoutMillis, long intervalMillis, LoadTimeoutListener listener) {
        this.remainingMillis = timeoutMillis;
        this.intervalMillis = intervalMillis;
        this.listener = listener;
    }

    public synchronized void start() {
        running = true;
        scheduleNext();
    }

    public synchronized void scheduleNext() {
        tick = new PostedTask(20, this);
        handler.postDelayed(tick, intervalMillis);
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
