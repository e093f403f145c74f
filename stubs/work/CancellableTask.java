// Stand-in for the work library's cancellable task (package work): a stop flag its body checks, and a future done when it finishes.
package work;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public class CancellableTask {
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final CompletableFuture<Boolean> done = new CompletableFuture<>();

    /** Completes the task: true when it ran to the end, false when it was stopped. */
    public void finish() {
        done.complete(!stopped.get());
    }
}
