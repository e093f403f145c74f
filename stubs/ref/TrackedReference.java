// Stand-in for the image loader's resource weak reference (package ref): a weak reference to an active resource that remembers its key.
package ref;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Keeps no cacheable flag or strong resource, unlike the image loader's reference.
 */
public class TrackedReference extends WeakReference<Object> {
    public final Object key;

    public TrackedReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}
