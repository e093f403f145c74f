// Stand-in for the coroutine library's Android dispatch (package scheduler): posts work to a dispatcher's handler.
package scheduler;

import android.os.Handler;
import java.util.concurrent.CancellationException;

public final class MessageBus {
    private MessageBus() {}

    /** Posts the task; a handler whose looper has quit refuses it, which cancels the caller. */
    public static void post(Handler dispatcher, Runnable task) {
        if (!dispatcher.post(task)) {
            throw new CancellationException("The task was rejected: the handler of the dispatcher was closed");
        }
    }
}
