// Stand-in for the payment SDK's common helpers (package common): emptiness, payload encoding, logging.
package common;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

public final class CommonUtils {
    private CommonUtils() {}

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The payload as sent to the log service: Base64 of its UTF-8 bytes. */
    public static String encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(Throwable t) {
        Log.e("CommonUtils", String.valueOf(t), t);
    }
}
