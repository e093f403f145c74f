// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.collections;

public class CollectionsKt___CollectionsKt {
    protected CollectionsKt___CollectionsKt() {}

    /**
     * Throws NoSuchElementException for an empty p0 and IllegalArgumentException for more than one
     * element.
     */
    public static <T> T single(java.lang.Iterable<? extends T> p0) { throw null; }
    /**
     * Drops the last p1 elements. A negative p1 throws IllegalArgumentException.
     */
    public static <T> java.util.List<T> dropLast(java.util.List<? extends T> p0, int p1) { throw null; }
    /**
     * Returns a new list ordered by p1. The sort is stable, so equal elements keep their order.
     */
    public static <T> java.util.List<T> sortedWith(java.lang.Iterable<? extends T> p0, java.util.Comparator<? super T> p1) { throw null; }
    /**
     * Returns null for an empty p0.
     */
    public static java.lang.Comparable minOrNull(java.lang.Iterable p0) { throw null; }
    /**
     * Returns a new list with p1 appended and leaves p0 unchanged.
     */
    public static <T> java.util.List<T> plus(java.util.Collection<? extends T> p0, T p1) { throw null; }
    /**
     * Stops at the shorter input, so inputs of 3 and 5 elements give 3 pairs.
     */
    public static <T, R> java.util.List<kotlin.Pair<T, R>> zip(java.lang.Iterable<? extends T> p0, java.lang.Iterable<? extends R> p1) { throw null; }
    public static java.lang.Appendable joinTo(java.lang.Iterable p0, java.lang.Appendable p1, java.lang.CharSequence p2, java.lang.CharSequence p3, java.lang.CharSequence p4, int p5, java.lang.CharSequence p6, kotlin.jvm.functions.Function1 p7) { throw null; }
    public static <T> java.lang.String joinToString(java.lang.Iterable<? extends T> p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super T, ? extends java.lang.CharSequence> p6) { throw null; }
}
