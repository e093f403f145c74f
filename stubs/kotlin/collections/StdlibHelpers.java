// Stand-in for the Kotlin stdlib's helper facade (kotlin.collections): string-builder starts and a file check.
package kotlin.collections;

import java.io.File;

public final class StdlibHelpers {
    private StdlibHelpers() {}

    /** Whether a file or folder exists at the path. */
    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** A builder holding the text and then the value. */
    public static StringBuilder builderOf(String text, Object value) {
        return new StringBuilder(text).append(value);
    }

    /** A builder holding the three texts in order. */
    public static StringBuilder builderOf(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
