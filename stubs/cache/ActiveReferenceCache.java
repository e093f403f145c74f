// Stand-in for the image loader's active resources (package cache): resources in use, held weakly by key; cleared ones are dropped by the cleanup task.
package cache;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import ref.TrackedReference;

public class ActiveReferenceCache {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    final Map<Object, TrackedReference> active = new ConcurrentHashMap<>();

    public void activate(Object key, Object resource) {
        active.put(key, new TrackedReference(key, resource, referenceQueue));
    }

    public boolean contains(Object key) {
        return active.containsKey(key);
    }

    /** Drops the entry of a cleared reference unless a newer one replaced it. */
    public void cleanupReference(TrackedReference ref) {
        active.remove(ref.key, ref);
    }
}
