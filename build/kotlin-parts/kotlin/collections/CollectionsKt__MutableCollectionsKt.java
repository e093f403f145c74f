// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.collections;

public class CollectionsKt__MutableCollectionsKt {
    protected CollectionsKt__MutableCollectionsKt() {}

    /**
     * Each addAll returns true only when p0 changed, so adding elements a set already holds
     * returns false.
     */
    public static <T> boolean addAll(java.util.Collection<? super T> p0, java.lang.Iterable<? extends T> p1) { throw null; }
    public static <T> boolean addAll(java.util.Collection<? super T> p0, kotlin.sequences.Sequence<? extends T> p1) { throw null; }
    public static <T> boolean addAll(java.util.Collection<? super T> p0, T[] p1) { throw null; }
    /**
     * Removes every element of p0 for which p1 returns false, and reports whether anything was
     * removed.
     */
    public static <T> boolean retainAll(java.lang.Iterable<? extends T> p0, kotlin.jvm.functions.Function1<? super T, java.lang.Boolean> p1) { throw null; }
    /**
     * Removes and returns the last element, or null for an empty list.
     */
    public static <T> T removeLastOrNull(java.util.List<T> p0) { throw null; }
}
