package bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.bridge.DelayLoopCoroutineKt;
import app.bridge.ResultCallback;
import app.bridge.TaskNode;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scheduler.DelayProvider;
import startup.Starter;

@RunWith(RobolectricTestRunner.class)
public class BridgeTasksTest {
    /** A dispatcher that is also the delay provider: it keeps each wait for the test to end. */
    static class Waits extends AbstractCoroutineContextElement implements ContinuationInterceptor, DelayProvider {
        final List<Long> delays = new ArrayList<>();
        final List<CancellableContinuation<? super Unit>> conts = new ArrayList<>();

        Waits() { super(ContinuationInterceptor.Key); }

        @Override public <T> Continuation<T> interceptContinuation(Continuation<? super T> c) { return (Continuation<T>) c; }

        @Override public void releaseInterceptedContinuation(Continuation<?> c) {}

        @Override public void scheduleResume(long delay, CancellableContinuation<? super Unit> c) {
            delays.add(delay);
            conts.add(c);
        }
    }

    @Test
    public void delayLoopWaitsThroughTheContextProviderPostsTheStepAndStopsWhenCancelled() {
        Waits waits = new Waits();
        int[] steps = {0};
        Object[] outcome = {null};
        Object r = DelayLoopCoroutineKt.delayLoop(250L, () -> steps[0]++, new Continuation<Unit>() {
            @Override public CoroutineContext getContext() { return waits; }

            @Override public void resumeWith(Object result) { outcome[0] = result; }
        });
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), r);
        assertEquals(List.of(250L), waits.delays);
        assertEquals(0, steps[0]);
        waits.conts.get(0).resumeWith(Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, steps[0]);
        assertEquals(2, waits.conts.size());
        waits.conts.get(1).cancel(null);
        assertTrue(String.valueOf(outcome[0]).contains("CancellationException"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, steps[0]);
    }

    @Test
    public void taskNodeCallsReachEveryDescendant() {
        TaskNode root = new TaskNode(), child = new TaskNode(), leaf = new TaskNode();
        root.setChildren(new ArrayList<>(List.of(child)));
        child.setChildren(new ArrayList<>(List.of(leaf)));
        List<Runnable> calls = List.of(root::dispose, root::pause, root::resume, () -> root.start(new Starter()), root::stop);
        for (Runnable call : calls) {
            assertThrows(UninitializedPropertyAccessException.class, call::run);
        }
        leaf.setChildren(new ArrayList<>());
        for (Runnable call : calls) {
            call.run();
        }
    }

    @Test
    public void resultCallbackRunsOncePerOutcome() {
        int[] n = {0};
        ResultCallback cb = new ResultCallback(() -> { n[0]++; return Unit.INSTANCE; });
        cb.success(1);
        assertEquals(1, n[0]);
        cb.error("E", null, null);
        cb.notImplemented();
        assertEquals(3, n[0]);
    }
}
