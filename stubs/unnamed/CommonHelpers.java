// Stand-in for the bundled libraries' small helpers (package unnamed): message building and presence checks.
package unnamed;

public final class CommonHelpers {
    private CommonHelpers() {}

    /** The prefix followed by the throwable's message. */
    public static String buildMessage(Throwable t, StringBuilder prefix) {
        return prefix.append(t.getMessage()).toString();
    }

    /** Throws NullPointerException for a missing value. */
    public static void checkPresent(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
