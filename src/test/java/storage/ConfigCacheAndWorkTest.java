/*
 * Two Robolectric tests of storage-side loading and work scheduling. The first feeds
 * ConfigLoadTask two loads into an empty ConfigCache and expects only the first to be kept. In
 * that load, ids come sorted from the items' first constructor argument, and items stay keyed by
 * their SparseArray key. The second schedules queued work once, clears the log, re-enqueues one id
 * and runs a DispatchTask. It expects every scheduler to cancel that id before any scheduler
 * schedules it again.
 */
package storage;

import static org.junit.Assert.assertEquals;

import android.util.SparseArray;
import androidx.work.impl.WorkDatabase;
import app.chat.util.DispatchTask;
import config.*;
import configload.ConfigLoadTask;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import util.WorkId;
import work.*;
import workconfig.WorkConfig;

@RunWith(RobolectricTestRunner.class)
public class ConfigCacheAndWorkTest {
    @Test
    public void emptyCacheIsFilledOnceWithSortedIds() {
        ConfigCache cache = new ConfigCache();
        ConfigLoadTask load = new ConfigLoadTask(new ConfigRepository(cache));
        SparseArray<ConfigItem> items = new SparseArray<>();
        // Keys 1 and 2 index `itemsById`, while the first arguments 9 and 3 become `sortedIds` as
        // [3, 9]. So key 1 maps to the item holding "b".
        items.put(1, new ConfigItem(9, "b"));
        items.put(2, new ConfigItem(3, "a"));
        HashMap<String, String> props = new HashMap<>();
        // A null property value is expected to survive: the map is compared whole, null entry
        // included.
        props.put("p", null);
        load.onLoaded(items, new ArrayList<>(Arrays.asList("e")), props);
        SparseArray<ConfigItem> more = new SparseArray<>();
        more.put(4, new ConfigItem(1, "c"));
        // The second load brings a new key, entry and property map. The assertions expect none of
        // it in the cache (size stays 2, entries stay ["e"]), so the cache is filled only once.
        load.onLoaded(more, new ArrayList<>(Arrays.asList("f")), new HashMap<>());
        assertEquals(Arrays.asList(3, 9), cache.sortedIds);
        assertEquals("b", cache.itemsById.get(1).value);
        assertEquals(2, cache.itemsById.size());
        assertEquals(Arrays.asList("e"), cache.entries);
        assertEquals(props, cache.properties);
    }

    @Test
    public void rescheduleCancelsOnEverySchedulerThenSchedulesAgain() {
        WorkDatabase db = new WorkDatabase(RuntimeEnvironment.getApplication(), null);
        List<String> log = new ArrayList<>();
        List<WorkScheduler> schedulers = new ArrayList<>();
        for (String name : new String[] {"s1", "s2"}) {
            schedulers.add(new WorkScheduler() {
                @Override public void schedule(String... ids) { log.add(name + " schedule " + Arrays.toString(ids)); }

                @Override public void cancel(String id) { log.add(name + " cancel " + id); }
            });
        }
        WorkConfig config = new WorkConfig(20);
        db.enqueue("a");
        db.enqueue("b");
        WorkSchedulers.schedule(config, db, schedulers);
        // The first scheduling pass runs only to set state up. Clearing the log leaves just what
        // DispatchTask does to be checked.
        log.clear();
        db.enqueue("a");
        new DispatchTask(99, schedulers, new WorkId("a"), config, db).run();
        // The schedulers are visited in list order. Both cancels must come before either schedule,
        // and only "a" is rescheduled, not "b".
        assertEquals(Arrays.asList("s1 cancel a", "s2 cancel a", "s1 schedule [a]", "s2 schedule [a]"), log);
    }
}
