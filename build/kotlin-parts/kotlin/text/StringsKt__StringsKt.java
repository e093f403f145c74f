// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.text;

public class StringsKt__StringsKt {
    protected StringsKt__StringsKt() {}

    /**
     * When the delimiter is absent, p2 is returned instead. For example, "a.b" after '.' gives
     * "b", while "ab" gives p2.
     */
    public static java.lang.String  substringAfter(java.lang.String p0, char p1, java.lang.String p2) { throw null; }
    public static java.lang.String  substringAfter(java.lang.String p0, java.lang.String p1, java.lang.String p2) { throw null; }
    /**
     * Uses the last occurrence of p1, so "a.b.c" before the last "." gives "a.b".
     */
    public static java.lang.String  substringBeforeLast(java.lang.String p0, java.lang.String p1, java.lang.String p2) { throw null; }
    public static java.lang.String  substringAfterLast(java.lang.String p0, char p1, java.lang.String p2) { throw null; }
    /**
     * Returns p0 unchanged when it does not start with p1. removeSuffix does the same at the end.
     */
    public static java.lang.String  removePrefix(java.lang.String p0, java.lang.CharSequence p1) { throw null; }
    public static java.lang.String  removeSuffix(java.lang.String p0, java.lang.CharSequence p1) { throw null; }
    /**
     * Removes p1 from both ends only when p0 starts and ends with it and holds two copies. For
     * example, "|x|" with "|" gives "x", but a lone "|" stays.
     */
    public static java.lang.String  removeSurrounding(java.lang.String p0, java.lang.CharSequence p1) { throw null; }
    public static boolean  startsWith(java.lang.CharSequence p0, char p1, boolean p2) { throw null; }
    public static boolean  endsWith(java.lang.CharSequence p0, char p1, boolean p2) { throw null; }
    /**
     * Returns -1 when nothing is found. p2 is the index where the search starts.
     */
    public static int  indexOf(java.lang.CharSequence p0, char p1, int p2, boolean p3) { throw null; }
    public static int  indexOf(java.lang.CharSequence p0, java.lang.String p1, int p2, boolean p3) { throw null; }
    /**
     * Searches backwards from p2 toward the start.
     */
    public static int  lastIndexOf(java.lang.CharSequence p0, char p1, int p2, boolean p3) { throw null; }
    public static int  lastIndexOf(java.lang.CharSequence p0, java.lang.String p1, int p2, boolean p3) { throw null; }
    public static boolean  contains(java.lang.CharSequence p0, java.lang.CharSequence p1, boolean p2) { throw null; }
    public static boolean  contains(java.lang.CharSequence p0, char p1, boolean p2) { throw null; }
    /**
     * p3 caps the number of parts, with 0 meaning no cap, and the last part keeps the rest. For
     * example, "a,b,c" split on "," with limit 2 gives "a" and "b,c".
     */
    public static java.util.List<java.lang.String>  split(java.lang.CharSequence p0, java.lang.String[] p1, boolean p2, int p3) { throw null; }
    public static java.util.List<java.lang.String>  split(java.lang.CharSequence p0, char[] p1, boolean p2, int p3) { throw null; }
}
