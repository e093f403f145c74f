// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.sequences;

public class SequencesKt___SequencesKt {
    protected SequencesKt___SequencesKt() {}

    /**
     * Walks p0 once. A non-negative p4 joins at most p4 elements and then appends p5, so limit 2
     * over a, b, c with separator ", " and marker "..." yields "a, b, ...".
     */
    public static <T> java.lang.String joinToString(kotlin.sequences.Sequence<? extends T> p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super T, ? extends java.lang.CharSequence> p6) { throw null; }
}
