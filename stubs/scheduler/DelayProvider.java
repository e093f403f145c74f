// Stand-in for the coroutine library's delay support (package scheduler): something that resumes a continuation later.
package scheduler;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public interface DelayProvider {
    /** Resumes the continuation with Unit after delayMillis. */
    void scheduleResume(long delayMillis, CancellableContinuation<? super Unit> continuation);
}
