// Stand-in for the coroutine library's default delay (package scheduler): resumes from a timer thread.
package scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class DefaultDelayProvider implements DelayProvider {
    public static final DefaultDelayProvider instance = new DefaultDelayProvider();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "DefaultDelay");
        t.setDaemon(true);
        return t;
    });

    private DefaultDelayProvider() {}

    @Override
    public void scheduleResume(long delayMillis, CancellableContinuation<? super Unit> continuation) {
        // The scheduled resume is not dropped on cancellation, unlike the coroutine library's
        // delay, which disposes of it.
        timer.schedule(() -> continuation.resumeWith(Unit.INSTANCE), delayMillis, TimeUnit.MILLISECONDS);
    }
}
