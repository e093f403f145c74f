// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.collections;

public class CollectionsKt__CollectionsKt {
    protected CollectionsKt__CollectionsKt() {}

    /**
     * p0 must be sorted ascending between p2 and p3, exclusive. A miss returns minus the insertion
     * point minus one, so insertion point 3 gives -4.
     */
    public static int binarySearch(java.util.List p0, java.lang.Comparable p1, int p2, int p3) { throw null; }
}
