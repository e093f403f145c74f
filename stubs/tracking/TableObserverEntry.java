// Stand-in for Room's invalidation observer wrapper (package tracking): tells its observer which of its tables were invalidated.
package tracking;

import java.util.LinkedHashSet;
import java.util.Set;

public class TableObserverEntry {
    public interface Observer {
        void onInvalidated(Set<String> tables);
    }

    final int[] tableIds;
    final String[] tableNames;
    public final Observer observer;

    public TableObserverEntry(Observer observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    public void notifyInvalidated(Set<Integer> invalidatedIds) {
        Set<String> tables = new LinkedHashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedIds.contains(tableIds[i])) {
                tables.add(tableNames[i]);
            }
        }
        if (!tables.isEmpty()) {
            observer.onInvalidated(tables);
        }
    }
}
