// Stand-in for androidx.arch.core's SafeIterableMap iterator (package maps): walks the entries present when it started.
package maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class SafeMapIterator<K, V> implements Iterator<Map.Entry<K, V>> {
    private final Iterator<Map.Entry<K, V>> snapshot;

    SafeMapIterator(SafeIterableMap<K, V> owner) {
        // Removed entries still return, unlike androidx, which skips them.
        snapshot = new ArrayList<>(owner.map.entrySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return snapshot.hasNext();
    }

    @Override
    public Map.Entry<K, V> next() {
        return snapshot.next();
    }
}
