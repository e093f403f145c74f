/*
 * Exercises GameMediaHandler in several roles, each picked by the constructor arguments: a billing
 * logger that sends BillingLogEvents to the shared TransportRuntime, a resource releaser, a holder
 * of media constraints, and a shared executor. The runtime's sent list is global and grows across
 * tests, so the logging checks compare against its last entry or its size.
 */
package gamemedia;

import static org.junit.Assert.*;

import app.chat.util.GameMediaHandler;
import billing.BillingResult;
import com.google.android.gms.internal.play_billing.*;
import constraint.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import resource.*;
import transport.TransportRuntime;

/** Billing log and resource release (13), constraints (15), shared executor (7). */
@RunWith(RobolectricTestRunner.class)
public class GameMediaBillingTest {
    @Test
    public void billingLog() {
        GameMediaHandler log = new GameMediaHandler(RuntimeEnvironment.getApplication(), new ClientContext());
        List<Object> sent = TransportRuntime.getInstance().sent;
        log.logStatus(new StatusEvent());
        assertNotNull(((BillingLogEvent) sent.get(sent.size() - 1)).status);
        FailureEvent failure = new FailureEvent();
        // The client type and timestamp passed here land in the event's client context.
        log.logFailureForClientFlagged(failure, 3, 99L, true);
        BillingLogEvent e = (BillingLogEvent) sent.get(sent.size() - 1);
        assertEquals(3, e.clientContext.clientType);
        assertEquals(99L, e.clientContext.timestamp);
        assertTrue(e.failure.details.flag);
        // The caller's failure object keeps null details, so the flag is set on a copy.
        assertNull(failure.details);
        log.logBillingResultUpdate(new BillingResult(7, "dbg"), 0);
        e = (BillingLogEvent) sent.get(sent.size() - 1);
        // Client type 3 from the previous call is kept, while the timestamp comes from this call's
        // 0.
        assertEquals(3, e.clientContext.clientType);
        assertEquals(0L, e.clientContext.timestamp);
        assertEquals(4, e.event.type);
        assertEquals(7, e.event.result.responseCode);
        int count = sent.size();
        log.writeFailure(null, new ClientContext());
        // A null failure and a result with no debug message are both dropped without sending
        // anything.
        log.logBillingResultUpdate(new BillingResult(7, null), 0);
        assertEquals(count, sent.size());
    }

    @Test
    public void noProtoDisablesSink() {
        TransportRuntime.initialize(RuntimeEnvironment.getApplication());
        TransportRuntime runtime = TransportRuntime.getInstance();
        // With no encodings when the handler is built, sending stays off even after proto is added
        // back.
        runtime.encodings.clear();
        GameMediaHandler log = new GameMediaHandler(RuntimeEnvironment.getApplication(), new ClientContext());
        runtime.encodings.add(new encoding.Encoding("proto"));
        int count = runtime.sent.size();
        log.logAction(new UserActionEvent());
        assertEquals(count, runtime.sent.size());
    }

    @Test
    public void onResourceReleased() {
        runtime.ResourceRegistry registry = new runtime.ResourceRegistry();
        registry.resources.put(new ResourceKey("a"), new Resource("a"));
        registry.resources.put(new ResourceKey("b"), new Resource("b"));
        // Only the handler's own key is removed; keys compare by value, so a fresh ResourceKey b
        // matches the stored one.
        new GameMediaHandler(registry, new ResourceKey("a")).onResourceReleased(null);
        assertEquals(Collections.singleton(new ResourceKey("b")), registry.resources.keySet());
    }

    @Test
    public void constraintValues() {
        GameMediaHandler c = new GameMediaHandler(new DurationConstraint(100, 900), new SizeConstraint(1, 2, 3, 4));
        // Values come out as strings in the order given to each constraint.
        assertArrayEquals(new String[] {"1", "2", "3", "4"}, c.sizeValues());
        assertArrayEquals(new String[] {"100", "900"}, c.durationValues());
        // Without constraints, reading size values throws instead of returning an empty array.
        assertThrows(kotlin.UninitializedPropertyAccessException.class, () -> new GameMediaHandler((Object) null, null).sizeValues());
    }

    @Test
    public void sharedExecutor() throws Exception {
        FutureTask<Thread> task = new FutureTask<>(Thread::currentThread);
        GameMediaHandler.getInstance().execute(task);
        assertNotSame(Thread.currentThread(), task.get(5, TimeUnit.SECONDS));
        // With the flag off, execute runs the task on the caller's thread; the flag is put back
        // before the assertion so a failure cannot leave it off for other tests.
        GameMediaHandler.useExecutor = false;
        task = new FutureTask<>(Thread::currentThread);
        GameMediaHandler.getInstance().execute(task);
        GameMediaHandler.useExecutor = true;
        assertSame(Thread.currentThread(), task.get(0, TimeUnit.SECONDS));
    }
}
