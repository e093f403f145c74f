// Stand-in for the coroutine library's Android dispatch (package scheduler): posts work to a dispatcher's handler.
package scheduler;

import android.os.Handler;

public final class MessageBus {
    private MessageBus() {}

    public static void post(Handler dispatcher, Runnable task) {
        // A refused post is ignored here; the coroutine library cancels the job instead.
        dispatcher.post(task);
    }
}
