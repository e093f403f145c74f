// Stand-in for the library's error helpers (package support): the error for an element left over in a list.
package support;

import java.util.List;

public final class ErrorFactory {
    private ErrorFactory() {}

    public static IllegalStateException forElement(int index, List<?> items) {
        return new IllegalStateException("Unhandled element " + index + " of " + items.size() + ": " + items.get(index));
    }
}
