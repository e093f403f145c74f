// Stand-in for the game SDK's thread helper (tech.sud.gip.base): posts to the main looper.
package tech.sud.gip.base;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {}

    public static void postUITask(Runnable task) {
        MAIN.post(task);
    }
}
