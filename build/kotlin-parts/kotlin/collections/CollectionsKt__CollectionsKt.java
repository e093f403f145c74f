// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.collections;

public class CollectionsKt__CollectionsKt {
    protected CollectionsKt__CollectionsKt() {}

    public static int binarySearch(java.util.List p0, java.lang.Comparable p1, int p2, int p3) { throw null; }
    public static <T> int binarySearch(java.util.List<? extends T> p0, T p1, java.util.Comparator<? super T> p2, int p3, int p4) { throw null; }
    public static <T> int binarySearch(java.util.List<? extends T> p0, int p1, int p2, kotlin.jvm.functions.Function1<? super T, java.lang.Integer> p3) { throw null; }
}
