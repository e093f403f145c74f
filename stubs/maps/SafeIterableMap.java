// Stand-in for androidx.arch.core's SafeIterableMap (package maps): an insertion-ordered map that may change while it is iterated.
package maps;

import java.util.LinkedHashMap;
import java.util.Map;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    /** The value already there, or null after putting the new one. */
    public synchronized V putIfAbsent(K key, V value) {
        return map.putIfAbsent(key, value);
    }

    @Override
    public synchronized SafeMapIterator<K, V> iterator() {
        return new SafeMapIterator<>(this);
    }
}
