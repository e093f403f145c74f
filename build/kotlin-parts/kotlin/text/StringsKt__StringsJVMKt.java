// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.text;

public class StringsKt__StringsJVMKt {
    protected StringsKt__StringsJVMKt() {}

    /**
     * Either string may be null, and two nulls compare equal. p2 makes the comparison ignore case.
     */
    public static boolean  equals(java.lang.String p0, java.lang.String p1, boolean p2) { throw null; }
    public static java.lang.String  replace(java.lang.String p0, char p1, char p2, boolean p3) { throw null; }
    public static java.lang.String  replace(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3) { throw null; }
    /**
     * Builds a string from the chars of p0 at indices p1 up to p2, exclusive.
     */
    public static java.lang.String  concatToString(char[] p0, int p1, int p2) { throw null; }
    public static boolean  startsWith(java.lang.String p0, java.lang.String p1, boolean p2) { throw null; }
    /**
     * Tests the prefix at offset p2 rather than at 0.
     */
    public static boolean  startsWith(java.lang.String p0, java.lang.String p1, int p2, boolean p3) { throw null; }
    public static boolean  endsWith(java.lang.String p0, java.lang.String p1, boolean p2) { throw null; }
    /**
     * Compares p4 chars of p0 from p1 with p2 from p3. Out-of-range offsets give false rather than
     * throwing.
     */
    public static boolean  regionMatches(java.lang.String p0, int p1, java.lang.String p2, int p3, int p4, boolean p5) { throw null; }
    /**
     * Concatenates p0 p1 times. A negative p1 throws IllegalArgumentException.
     */
    public static java.lang.String  repeat(java.lang.CharSequence p0, int p1) { throw null; }
}
