// Stand-in for the chat SDK (com.hyphenate): its log, written to logcat.
package com.hyphenate.util;

import android.util.Log;

public final class EMLog {
    private EMLog() {}

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
