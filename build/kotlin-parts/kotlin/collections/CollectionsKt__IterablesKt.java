// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.collections;

public class CollectionsKt__IterablesKt {
    protected CollectionsKt__IterablesKt() {}

    /**
     * Returns the size when p0 is a Collection and p1 otherwise, so a plain Iterable with p1 of 10
     * yields 10.
     */
    public static <T> int collectionSizeOrDefault(java.lang.Iterable<? extends T> p0, int p1) { throw null; }
}
