// Stand-in for the bundled library's element comparator (package sorting): natural order, nulls first.
package sorting;

import java.util.Comparator;

public final class ElementComparator implements Comparator<Object> {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int compare(Object a, Object b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return ((Comparable) a).compareTo(b);
    }
}
