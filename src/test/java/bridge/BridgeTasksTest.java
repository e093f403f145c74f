/*
 * Robolectric tests for the bridge layer. They drive the delayLoop coroutine by hand through
 * Waits, which parks every wait instead of timing it, and check that TaskNode calls recurse
 * through a tree and that ResultCallback fires once per outcome. They also cover which target each
 * BroadcastHandler kind hands a received intent to, and how ChangeWatcher queues actions until a
 * connectivity change finds a network. The code under test posts work to the main looper, so every
 * resume or broadcast is followed by idle() before anything is asserted.
 */
package bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import app.bridge.*;
import com.pravera.flutter_foreground_task.service.ForegroundService;
import connectivity.ConnectivityTarget;
import java.util.*;
import kotlin.Unit;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuation;
import netwatch.ChangeWatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import playback.AudioRouteCallback;
import scheduler.DelayProvider;
import startup.Starter;
import support.ExecutorHolder;
import trackers.*;
import updates.Refresher;

@RunWith(RobolectricTestRunner.class)
public class BridgeTasksTest {
    /** A dispatcher that is also the delay provider: it keeps each wait for the test to end. */
    static class Waits extends AbstractCoroutineContextElement implements ContinuationInterceptor, DelayProvider {
        /**
         * Each delay passed to scheduleResume, in call order; the loop test expects one entry per
         * wait the loop asked for.
         */
        final List<Long> delays = new ArrayList<>();
        /**
         * Continuations parked in the same order as delays, so index i resumes or cancels the i-th
         * wait; nothing resumes them unless the test does.
         */
        final List<CancellableContinuation<? super Unit>> conts = new ArrayList<>();
        /**
         * Registered under ContinuationInterceptor.Key, so a lookup by that key in the coroutine's
         * context returns this object, which is also the DelayProvider.
         */
        Waits() { super(ContinuationInterceptor.Key); }
        /**
         * Hands back the continuation unwrapped, so a resume runs on the calling thread with no
         * dispatch.
         */
        @Override public <T> Continuation<T> interceptContinuation(Continuation<? super T> c) { return (Continuation<T>) c; }
        @Override public void releaseInterceptedContinuation(Continuation<?> c) {}
        /**
         * Only records the wait; time never passes on its own and the coroutine stays suspended
         * until the test acts on conts.
         */
        @Override public void scheduleResume(long delay, CancellableContinuation<? super Unit> c) { delays.add(delay); conts.add(c); }
    }

    /**
     * Runs every task already queued on the main looper; without it, posted steps and broadcast
     * deliveries would not have happened by the next assertion.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * delayLoop(250, step) should suspend at once, post the step after each finished wait and wait
     * again, and end with a CancellationException and no further step once a parked wait is
     * cancelled.
     */
    @Test
    public void delayLoopWaitsThroughTheContextProviderPostsTheStepAndStopsWhenCancelled() {
        Waits waits = new Waits();
        // Single-element arrays let the lambda and the anonymous continuation change values, since
        // captured locals must be effectively final.
        int[] steps = {0};
        Object[] outcome = {null};
        // The hand-written continuation supplies the context holding Waits and captures the final
        // Result in outcome.
        Object r = DelayLoopCoroutineKt.delayLoop(250L, () -> steps[0]++, new Continuation<Unit>() {
            @Override public CoroutineContext getContext() { return waits; }
            @Override public void resumeWith(Object result) { outcome[0] = result; }
        });
        // COROUTINE_SUSPENDED shows delayLoop stopped at its first wait; outcome stays null until
        // the coroutine finishes.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), r);
        // Ending the first wait; the step is posted, so steps is still 0 until the looper is
        // drained.
        waits.conts.get(0).resumeWith(Unit.INSTANCE);
        idle();
        assertEquals(1, steps[0]);
        // One delay before the step and one parked after it, both 250.
        assertEquals(List.of(250L, 250L), waits.delays);
        // Cancelling the second wait; idle() lets the cancellation finish the coroutine.
        waits.conts.get(1).cancel(null);
        idle();
        // The Result holds the failure, whose string form names CancellationException; steps
        // staying at 1 shows no step ran after cancel.
        assertTrue(String.valueOf(outcome[0]).contains("CancellationException"));
        assertEquals(1, steps[0]);
    }

    /**
     * TaskNode calls recurse into children; while the leaf's children are unset, every call
     * reaches it and throws UninitializedPropertyAccessException, and once set to an empty list
     * every call succeeds.
     */
    @Test
    public void taskNodeCallsReachEveryDescendantAndResultCallbackRunsOncePerOutcome() {
        TaskNode root = new TaskNode(), child = new TaskNode(), leaf = new TaskNode();
        root.setChildren(new ArrayList<>(List.of(child)));
        child.setChildren(new ArrayList<>(List.of(leaf)));
        List<Runnable> calls = List.of(root::dispose, root::pause, root::resume, () -> root.start(new Starter()), root::stop);
        calls.forEach(c -> assertThrows(UninitializedPropertyAccessException.class, c::run));
        // An empty list ends the recursion at the leaf.
        leaf.setChildren(new ArrayList<>());
        calls.forEach(Runnable::run);
        int[] n = {0};
        // The function runs once for success, once for error and once for notImplemented, so three
        // outcomes give 3.
        ResultCallback cb = new ResultCallback(() -> { n[0]++; return Unit.INSTANCE; });
        cb.success(1);
        cb.error("E", null, null);
        cb.notImplemented();
        assertEquals(3, n[0]);
    }

    static Context app() { return RuntimeEnvironment.getApplication(); }

    /**
     * Kind 1 uses the ConnectivityTarget constructor, all other kinds the (kind, target) one. The
     * receiver listens only for the intent's action, idle() delivers it, and it is unregistered so
     * receivers do not pile up across calls.
     */
    static void send(Object target, int kind, Intent intent) {
        BroadcastHandler h = kind == 1 ? new BroadcastHandler((ConnectivityTarget) target) : new BroadcastHandler(kind, target);
        app().registerReceiver(h, new IntentFilter(intent.getAction()), Context.RECEIVER_EXPORTED);
        app().sendBroadcast(intent);
        idle();
        app().unregisterReceiver(h);
    }

    @Test
    public void broadcastReceiversHandOnWhatTheyReceive() {
        ForegroundService svc = Robolectric.setupService(ForegroundService.class);
        List<String> got = new ArrayList<>();
        // Static callback, reset after use so it cannot leak into other tests.
        ForegroundService.actionCallback = (action, data) -> got.add(action + ":" + data);
        // This intent names no package and is not passed on; only the package-targeted one below
        // reaches the callback, hence only "act:y".
        send(svc, 0, new Intent("act").putExtra("intentData", "x"));
        send(svc, 0, new Intent("act").setPackage(svc.getPackageName()).putExtra("intentData", "y"));
        ForegroundService.actionCallback = null;
        assertEquals(List.of("act:y"), got);

        ConnectivityTarget net = new ConnectivityTarget();
        // Kind 1 records airplane mode from the "state" extra, then the connectivity action fills
        // activeNetwork.
        send(net, 1, new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        send(net, 1, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(net.airplaneMode && net.activeNetwork != null);

        List<Runnable> tasks = new ArrayList<>();
        // Kind 2 hands a Runnable to the executor rather than running it, so tasks::add captures
        // it for the kind check.
        send(new ExecutorHolder(tasks::add), 2, new Intent("work"));
        assertEquals(24, ((org.libpag.HandOverTask) tasks.get(0)).kind);

        ChargingTracker charging = new ChargingTracker();
        BatteryLevelTracker battery = new BatteryLevelTracker();
        StorageTracker storage = new StorageTracker();
        // Kind 4 sets each tracker's state by action: power connected gives true, battery low
        // false, storage OK true.
        send(charging, 4, new Intent(Intent.ACTION_POWER_CONNECTED));
        send(battery, 4, new Intent(Intent.ACTION_BATTERY_LOW));
        send(storage, 4, new Intent(Intent.ACTION_DEVICE_STORAGE_OK));
        assertEquals(List.of(true, false, true), List.of(charging.state, battery.state, storage.state));
        // got still holds "act:y", so the refresh callback's entry lands at index 1.
        send(new Refresher(() -> got.add("refresh")), 5, new Intent("tz"));
        AudioRouteCallback route = new AudioRouteCallback();
        // Kind 6 reads plug state 1 and max channel count 8 into route.current.
        send(route, 6, new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG)
                .putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1).putExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));
        assertEquals(8, route.current.maxChannelCount);
        assertEquals("refresh", got.get(1));
    }

    @Test
    public void pendingConnectivityChangesRunWhenOnlineElseThrow() {
        // Actions given to whenOnline wait in pending until a kind 3 broadcast finds an active
        // network.
        ChangeWatcher w = new ChangeWatcher();
        int[] ran = {0};
        w.whenOnline(() -> ran[0]++);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The shadow connectivity manager still reports an active network here, so the first
        // queued action runs and leaves pending.
        new BroadcastHandler(3, w).onReceive(app(), change);
        w.whenOnline(() -> ran[0]++);
        // With no active network info, kind 3 throws IllegalStateException and the second action
        // stays queued, so ran is 1 and pending holds one entry.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertThrows(IllegalStateException.class, () -> new BroadcastHandler(3, w).onReceive(app(), change));
        assertEquals(1, ran[0]);
        assertEquals(1, w.pending.size());
    }
}
