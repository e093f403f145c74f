// Stand-in for the media libraries' tagged logger (package util): writes to logcat.
package util;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void warn(String tag, String msg) { Log.w(tag, msg); }

    public static void error(String tag, String msg) { Log.e(tag, msg); }
}
