// Stand-in for the game SDK's logger (tech.sud.gip.logger): logcat at each level.
package tech.sud.gip.logger;

import android.util.Log;

public final class SudLogger {
    private SudLogger() {}

    public static void v(String tag, String msg) { Log.v(tag, String.valueOf(msg)); }

    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
