// Stand-in for the media library's listener-set holder (package support): a listener, its event flags, and whether it was invoked or removed.
package support;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerHolder {
    public final Object listener;
    public final Set<Integer> flags = new LinkedHashSet<>();
    public boolean invoked;
    public boolean removed;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
