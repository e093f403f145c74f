// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.text;

public class StringsKt___StringsKt {
    protected StringsKt___StringsKt() {}

    /**
     * Returns p0 without its first p1 chars. A p1 beyond the length leaves no chars, and a
     * negative p1 throws IllegalArgumentException.
     */
    public static java.lang.String  drop(java.lang.String p0, int p1) { throw null; }
}
