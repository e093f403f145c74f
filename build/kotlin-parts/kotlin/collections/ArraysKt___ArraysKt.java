// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.collections;

public class ArraysKt___ArraysKt {
    protected ArraysKt___ArraysKt() {}

    /**
     * Returns the first index whose element equals p1, or -1 when none does.
     */
    public static <T> int indexOf(T[] p0, T p1) { throw null; }
    /**
     * Returns a new list without the first p1 elements. A negative p1 throws
     * IllegalArgumentException, and a p1 past the end gives an empty list.
     */
    public static <T> java.util.List<T> drop(T[] p0, int p1) { throw null; }
    /**
     * Appends to p1 and returns it. p2 to p7 are the separator, prefix, postfix, limit, truncation
     * marker and element transform, the same order joinToString uses.
     */
    public static java.lang.Appendable joinTo(java.lang.Object[] p0, java.lang.Appendable p1, java.lang.CharSequence p2, java.lang.CharSequence p3, java.lang.CharSequence p4, int p5, java.lang.CharSequence p6, kotlin.jvm.functions.Function1 p7) { throw null; }
    public static <T> java.lang.String joinToString(T[] p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super T, ? extends java.lang.CharSequence> p6) { throw null; }
    public static java.lang.String  joinToString(byte[] p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super java.lang.Byte, ? extends java.lang.CharSequence> p6) { throw null; }
}
