/*
 * Runs TaskRunnable in two roles against a PlayerCore. In the first it forwards a slot's config as
 * one event to the dispatcher listeners. In the second it sets a StateHolder value through a
 * GameMediaHandler. The value changes at once, while the change notification passes through a
 * background looper first and then the main looper.
 */
package media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.chat.util.GameMediaHandler;
import app.chat.util.TaskRunnable;

import common.HandlerHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playback.PlayerCore;
import playback.PlayerSession;
import playback.SlotConfig;

import state.StateHolder;

@RunWith(RobolectricTestRunner.class)
public class PlayerStateTasksTest {
    @Test
    public void slotEventReachesDispatcherListeners() {
        PlayerCore player = new PlayerCore(2);
        player.slots[1].payload = new SlotConfig(7);
        List<int[]> events = new ArrayList<>();
        player.eventDispatcher.listeners.add((time, flag, event) -> events.add(new int[] {flag, event}));
        // Slot 1 holds SlotConfig(7), and running the task emits exactly one event, with flag 1033
        // and event 27, to the listener.
        new TaskRunnable(player, 1, true).run();
        assertEquals(1, events.size());
        assertArrayEquals(new int[] {1033, 27}, events.get(0));
    }

    @Test
    public void stateValueIsSetThroughAPostedChange() throws Exception {
        HandlerThread background = new HandlerThread("state");
        background.start();
        List<Object> changes = new ArrayList<>();
        StateHolder state = new StateHolder(0, new HandlerHolder(new Handler(Looper.getMainLooper())),
                background.getLooper(), (old, now) -> changes.add(old + "->" + now));
        PlayerCore player = new PlayerCore(0);
        player.state = state;
        GameMediaHandler owner = new GameMediaHandler(new PlayerSession(player), null);
        // Right after run the value is already 5, with one change pending. The pending count drops
        // to 0, and the listener sees 0->5, only after the background looper and then the main
        // looper are idled in that order.
        new TaskRunnable(5, 3, owner).run();
        assertEquals(5, state.value);
        assertEquals(1, state.pendingCount);
        shadowOf(background.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, state.pendingCount);
        assertEquals(List.of("0->5"), changes);
        background.quit();
    }
}
