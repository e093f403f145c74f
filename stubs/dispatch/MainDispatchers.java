// Stand-in for the coroutine library's main dispatcher (package dispatch): a handler on the main looper.
package dispatch;

import android.os.Handler;
import android.os.Looper;

public final class MainDispatchers {
    private MainDispatchers() {}

    public static final Handler main = new Handler(Looper.getMainLooper());
}
