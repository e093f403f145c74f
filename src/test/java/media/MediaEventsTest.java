/*
 * Checks two event paths that run on the main looper: an EventSource posting a code and payload to
 * its handler, and a ListenerSet delivering events to its listeners. Neither delivers anything
 * until the shadow main looper is idled, so every assertion comes after idle().
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import events.EventSource;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.*;

@RunWith(RobolectricTestRunner.class)
public class MediaEventsTest {
    private final List<String> log = new ArrayList<>();

    @Test
    public void sourceEventReachesItsHandler() {
        new EventSource((code, payload) -> log.add(code + " " + payload), Looper.getMainLooper()).post(7, "p");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("7 p"), log);
    }

    @Test
    public void listenerSetSkipsRemovedListenersAndRecordsFlagsUnlessUnset() {
        ListenerSet set = new ListenerSet(Looper.getMainLooper());
        set.add("a");
        set.add("b");
        ListenerHolder a = set.holders.iterator().next();
        // Event 3 is queued while b is still registered, yet removing b before the idle keeps it
        // from receiving the event; the -1 event is delivered but leaves no flag, so only 3 ends
        // up in a.flags.
        set.sendEvent(3, listener -> log.add(listener + "3"));
        set.remove("b");
        set.sendEvent(-1, listener -> log.add(listener + "-"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a3", "a-"), log);
        assertEquals(Collections.singleton(3), a.flags);
    }
}
