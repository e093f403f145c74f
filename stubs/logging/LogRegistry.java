// Stand-in for the work library's logger (package logging): one shared instance writing debug lines to logcat.
package logging;

import android.util.Log;

public final class LogRegistry {
    private static final LogRegistry INSTANCE = new LogRegistry();

    private LogRegistry() {}

    public static LogRegistry get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
