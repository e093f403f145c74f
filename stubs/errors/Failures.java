// Stand-in for the list library's errors (package errors): the error for an item that cannot be handled.
package errors;

import java.util.List;

public final class Failures {
    private Failures() {}

    public static IllegalStateException atIndex(int index, List<?> items) {
        return new IllegalStateException("Cannot animate item " + index + " of " + items.size() + ": " + items.get(index));
    }
}
