// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.sequences;

public class SequencesKt__SequencesKt {
    protected SequencesKt__SequencesKt() {}

    /**
     * Calls p0 for each element until it returns null. The sequence can be iterated only once.
     */
    public static <T> kotlin.sequences.Sequence<T> generateSequence(kotlin.jvm.functions.Function0<? extends T> p0) { throw null; }
    /**
     * A null p0 gives an empty sequence. Otherwise p1 is applied to the previous element until it
     * returns null.
     */
    public static <T> kotlin.sequences.Sequence<T> generateSequence(T p0, kotlin.jvm.functions.Function1<? super T, ? extends T> p1) { throw null; }
}
