/*
 * Wraps the standard library's generateSequence and joinToString for reflection types, regex
 * matches and supplier values.
 */
package kotlin.sequences

import java.lang.reflect.Type

import kotlin.text.RegexMatch

import unnamed.SequenceValueSupplier

class SequencesKt private constructor() : SequencesKt___SequencesKt() {
    companion object {
        /**
         * Lazy: starts with seed and ends at the first null that nextFunction returns.
         */
        @JvmStatic
        fun generateTypes(seed: Type, nextFunction: (Type) -> Type?): Sequence<Type> =
            SequencesKt__SequencesKt.generateSequence(seed, nextFunction)

        @JvmStatic
        fun generateMatches(seed: RegexMatch, nextFunction: (RegexMatch) -> RegexMatch?): Sequence<RegexMatch> =
            SequencesKt__SequencesKt.generateSequence(seed, nextFunction)

        /**
         * Calls nextFunction for each element until it returns null, and can be iterated only
         * once.
         */
        @JvmStatic
        fun generateFromSupplier(nextFunction: SequenceValueSupplier): Sequence<Any?> =
            SequencesKt__SequencesKt.generateSequence(nextFunction)

        /**
         * Limit -1 turns off truncation.
         */
        @JvmStatic
        fun joinWithSeparator(sequence: Sequence<Any?>, separator: String): String =
            SequencesKt___SequencesKt.joinToString(sequence, separator, "", "", -1, "...", null)
    }
}
