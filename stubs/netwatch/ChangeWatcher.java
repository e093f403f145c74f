// Stand-in for the connectivity watcher (package netwatch): actions wait in `pending` until the device is online.
package netwatch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChangeWatcher {
    private static final List<ChangeWatcher> WATCHERS = new CopyOnWriteArrayList<>();

    public final List<Runnable> pending = new ArrayList<>();

    public ChangeWatcher() {
        WATCHERS.add(this);
    }

    public synchronized void whenOnline(Runnable action) {
        pending.add(action);
    }

    /** When the device has a connected network, runs and clears every watcher's pending actions. */
    public static void check(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return;
        }
        for (ChangeWatcher watcher : WATCHERS) {
            List<Runnable> actions;
            synchronized (watcher) {
                actions = new ArrayList<>(watcher.pending);
                watcher.pending.clear();
            }
            for (Runnable action : actions) {
                action.run();
            }
        }
    }
}
