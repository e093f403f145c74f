// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.text;

public class StringsKt__IndentKt {
    protected StringsKt__IndentKt() {}

    /**
     * Strips leading whitespace plus p1 from each line, and drops the first and last lines when
     * they are blank. A blank p1 throws IllegalArgumentException.
     */
    public static java.lang.String  trimMargin(java.lang.String p0, java.lang.String p1) { throw null; }
}
