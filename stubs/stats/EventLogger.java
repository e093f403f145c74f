// Stand-in for the payment SDK's event logger (package stats): writes the exception to logcat.
package stats;

import android.content.Context;
import android.util.Log;

public final class EventLogger {
    private EventLogger() {}

    public static void logException(Context context, String category, String event, Throwable t) {
        Log.e(category, event, t);
    }
}
