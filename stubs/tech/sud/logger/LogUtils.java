// Stand-in for the game SDK's file logger (tech.sud.logger): writes its lines to logcat.
package tech.sud.logger;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class LogUtils {
    private LogUtils() {}

    public static void file(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(Object... args) {
        StringBuilder sb = new StringBuilder();
        for (Object a : args) sb.append(a).append(' ');
        Log.w("LogUtils", sb.toString().trim());
    }

    public static String getErrorInfo(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
