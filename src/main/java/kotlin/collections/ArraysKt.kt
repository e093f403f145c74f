package kotlin.collections

import elements.FillElement
import java.io.IOException

/**
 * The constructor is private, so this class is never instantiated; callers reach the members
 * through the companion as static methods.
 */
class ArraysKt private constructor() : ArraysKt___ArraysKt() {
    companion object {
        @JvmStatic
        fun copyIntsInto(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            // Copies source[startIndex until endIndex] to destination from destinationOffset;
            // endIndex is exclusive. For example, startIndex 2, endIndex 5 and offset 0 copy three
            // ints into destination[0..2]. Out-of-range indices throw instead of being clipped.
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun copyObjectsInto(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            // Only references are copied, so both arrays then share the same element objects.
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        /**
         * Copies from the start of [source] to the start of [destination].
         * Bit 8 of [defaultsMask] copies up to the end of [source] instead of [endIndex].
         */
        @JvmStatic
        fun copyIntoDefault(source: Array<Any?>, destination: Array<Any?>, endIndex: Int, defaultsMask: Int) {
            // When mask value 8 is set, endIndex is ignored and the whole source is copied, so
            // destination must be at least source.size long.
            ArraysKt___ArraysJvmKt.copyInto(
                source,
                destination,
                0,
                0,
                if ((defaultsMask and 8) != 0) source.size else endIndex
            )
        }

        /**
         * Fills the whole array with [element].
         */
        @JvmStatic
        fun fillInts(element: Int, array: IntArray) {
            // The range covers 0 until array.size, so an empty array is left unchanged without
            // error.
            ArraysKt___ArraysJvmKt.fill(array, element, 0, array.size)
        }

        /**
         * Fills the whole array with [element].
         */
        @JvmStatic
        fun fillElements(array: Array<Any?>, element: FillElement) {
            // Every slot receives the same element reference, not a separate copy.
            ArraysKt___ArraysJvmKt.fill(array, element, 0, array.size)
        }

        /**
         * Returns all elements of this array except the first two.
         */
        @JvmStatic
        fun dropFirstTwo(array: Array<Any?>): List<Any?> = ArraysKt___ArraysKt.drop(array, 2)

        /**
         * Joins [bytes] inside "[" and "]"; each set bit of [defaultsMask] replaces the matching argument
         * (separator, prefix, postfix, limit, truncated) with its default value.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun joinBytesDefault(limit: Int, separator: String, defaultsMask: Int, bytes: ByteArray): String =
            ArraysKt___ArraysKt.joinToString(
                bytes,
                if ((defaultsMask and 1) != 0) ", " else separator,
                if ((defaultsMask and 2) != 0) "" else "[",
                if ((defaultsMask and 4) != 0) "" else "]",
                if ((defaultsMask and 8) != 0) -1 else limit,
                if ((defaultsMask and 16) != 0) "..." else null,
                null
            )

        /**
         * Appends the elements of [array] to [buffer] between "<" and ">".
         */
        @JvmStatic
        fun joinToAngleBrackets(array: Array<Any?>, buffer: StringBuilder, transform: ((Any?) -> CharSequence)?) {
            // A limit of -1 means no limit, so the "..." marker is never appended here.
            ArraysKt___ArraysKt.joinTo(array, buffer, ", ", "<", ">", -1, "...", transform)
        }

        /**
         * Joins [array] with [separator]; each set bit of [defaultsMask] replaces the matching argument
         * (separator, prefix, postfix, limit, truncated) with its default value.
         */
        @JvmStatic
        fun joinToStringDefault(defaultsMask: Int, separator: String, array: Array<Any?>): String =
            ArraysKt___ArraysKt.joinToString(
                array,
                if ((defaultsMask and 1) != 0) ", " else separator,
                if ((defaultsMask and 2) != 0) "" else null,
                if ((defaultsMask and 4) != 0) "" else null,
                if ((defaultsMask and 8) != 0) -1 else 0,
                if ((defaultsMask and 16) != 0) "..." else null,
                null
            )

        @JvmStatic
        fun copyIntsPrefix(source: IntArray, destination: IntArray, endIndex: Int) {
            // Copies source[0 until endIndex] to destination from index 0; endIndex 0 copies
            // nothing.
            ArraysKt___ArraysJvmKt.copyInto(source, destination, 0, 0, endIndex)
        }

        @JvmStatic
        fun copyLongsInto(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            // Same rules as the IntArray copy: endIndex is exclusive and bad ranges throw.
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun copyShortsInto(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun copyBytesRange(source: ByteArray, startIndex: Int, endIndex: Int, destination: ByteArray) {
            // The destination offset is always 0. For example, startIndex 4 and endIndex 10 fill
            // destination[0..5].
            ArraysKt___ArraysJvmKt.copyInto(source, destination, 0, startIndex, endIndex)
        }

        /**
         * Returns the first index whose element equals element, or -1 when there is none.
         */
        @JvmStatic
        fun indexOfString(element: String, array: Array<Any?>): Int = ArraysKt___ArraysKt.indexOf(array, element)
    }
}
