// Stand-in for the bundled libraries' string joiner (package unnamed).
package unnamed;

public final class TextJoiner {
    private TextJoiner() {}

    /** A builder holding prefix, value and separator, ready to append more. */
    public static StringBuilder join(long value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }
}
