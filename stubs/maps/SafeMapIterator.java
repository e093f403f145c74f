// Stand-in for androidx.arch.core's SafeIterableMap iterator (package maps): walks the entries present when it started, skipping those removed since.
package maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class SafeMapIterator<K, V> implements Iterator<Map.Entry<K, V>> {
    private final SafeIterableMap<K, V> owner;
    private final List<Map.Entry<K, V>> snapshot;
    private int index;

    SafeMapIterator(SafeIterableMap<K, V> owner) {
        this.owner = owner;
        this.snapshot = new ArrayList<>(owner.map.entrySet());
    }

    @Override
    public boolean hasNext() {
        synchronized (owner) {
            while (index < snapshot.size() && !owner.map.containsKey(snapshot.get(index).getKey())) {
                index++;
            }
            return index < snapshot.size();
        }
    }

    @Override
    public Map.Entry<K, V> next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return snapshot.get(index++);
    }
}
