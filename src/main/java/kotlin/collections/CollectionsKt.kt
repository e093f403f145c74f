/*
 * Static entry points that pass collection work to Kotlin's standard-library file classes, with
 * some arguments fixed: joining to text, adding from an iterable, array or sequence, sorting,
 * zipping, searching and trimming. Each method is one stateless call, so call order does not
 * matter, and each result or change to an argument comes straight from the library function.
 */
package kotlin.collections

import java.io.IOException
import java.util.ArrayList

import search.SearchKey
import sorting.ElementComparator

class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {
    companion object {
        /**
         * Joins [iterable]; each set bit of [defaultsMask] replaces the matching argument
         * (separator, prefix, postfix, limit, truncated, transform) with its default value.
         */
        @JvmStatic
        fun joinToStringDefault(
            iterable: Iterable<Any?>,
            separator: String,
            prefix: String,
            postfix: String,
            transform: ((Any?) -> CharSequence)?,
            defaultsMask: Int
        ): String = CollectionsKt___CollectionsKt.joinToString(
            iterable,
            if ((defaultsMask and 1) != 0) ", " else separator,
            if ((defaultsMask and 2) != 0) "" else prefix,
            if ((defaultsMask and 4) != 0) "" else postfix,
            if ((defaultsMask and 8) != 0) -1 else 0,
            if ((defaultsMask and 16) != 0) "..." else null,
            if ((defaultsMask and 32) != 0) null else transform
        )

        /**
         * Returns a new list holding every element of collection followed by element, and leaves
         * collection unchanged.
         */
        @JvmStatic
        fun withElement(collection: Collection<Any?>, element: IOException): List<Any?> =
            CollectionsKt___CollectionsKt.plus(collection, element)

        @JvmStatic
        fun addAllIterable(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        /**
         * sortedWith returns a new list and leaves list unchanged; the sort is stable, so elements
         * the comparator ranks equal keep their order.
         */
        @JvmStatic
        fun sortedCopy(list: ArrayList<Any?>, comparator: ElementComparator): List<Any?> =
            CollectionsKt___CollectionsKt.sortedWith(list, comparator)

        /**
         * The result is as long as the shorter input, and extra elements of the longer one are
         * dropped; for example, 3 and 5 elements give 3 pairs.
         */
        @JvmStatic
        fun zipPairs(iterable: Iterable<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> =
            CollectionsKt___CollectionsKt.zip(iterable, other)

        /**
         * Gives the size when iterable is a Collection and 10 otherwise, for use as an initial
         * capacity.
         */
        @JvmStatic
        fun capacityHint(iterable: Iterable<Any?>): Int = CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10)

        @JvmStatic
        fun addAllArray(collection: MutableCollection<Any?>, elements: Array<Any?>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        /**
         * An empty list gives an empty list rather than an exception.
         */
        @JvmStatic
        fun withoutLast(list: List<Any?>): List<Any?> = CollectionsKt___CollectionsKt.dropLast(list, 1)

        /**
         * Throws if collection is empty or holds more than one element.
         */
        @JvmStatic
        fun singleElement(collection: Collection<Any?>): Any? = CollectionsKt___CollectionsKt.single(collection)

        /**
         * Limit -1 turns off truncation. The returned value is buffer itself.
         */
        @JvmStatic
        fun joinToBuffer(iterable: Iterable<Any?>, buffer: StringBuilder, separator: String): Appendable =
            CollectionsKt___CollectionsKt.joinTo(iterable, buffer, separator, "", "", -1, "...", null)

        @JvmStatic
        fun addAllSequence(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        @JvmStatic
        fun minimumOrNull(list: ArrayList<Comparable<Any>>): Comparable<Any>? = CollectionsKt___CollectionsKt.minOrNull(list)

        /**
         * The removed element is discarded, and an empty list is left as it is without an
         * exception.
         */
        @JvmStatic
        fun removeLastIfAny(list: ArrayList<Any?>) {
            CollectionsKt__MutableCollectionsKt.removeLastOrNull(list)
        }

        /**
         * Searches the whole [list] for [element].
         */
        @JvmStatic
        fun binarySearchWhole(list: List<Any?>, element: SearchKey): Int =
            CollectionsKt__CollectionsKt.binarySearch(list, element, 0, list.size)

        /**
         * Removes from set every element for which predicate returns false.
         */
        @JvmStatic
        fun retainMatching(set: java.util.AbstractSet<Any?>, predicate: (Any?) -> Boolean) {
            CollectionsKt__MutableCollectionsKt.retainAll(set, predicate)
        }
    }
}
