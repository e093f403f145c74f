/*
 * Static wrappers over Kotlin's standard string functions, each with its ignore-case flag, start
 * index, delimiter or fallback fixed. regionMatchesIgnoreCase, startsWithIgnoreCase,
 * startsWithAtIgnoreCase, isClassFileName and equalsIgnoreCase pass true for ignoreCase. The rest
 * compare case-sensitively. Each call is independent and keeps no state.
 */
package kotlin.text

class StringsKt private constructor() : StringsKt___StringsKt() {
    companion object {
        @JvmStatic
        fun replaceChar(string: String, oldChar: Char, newChar: Char): String =
            StringsKt__StringsJVMKt.replace(string, oldChar, newChar, false)

        /**
         * An empty string gives false.
         */
        @JvmStatic
        fun startsWithChar(char: Char, string: String): Boolean = StringsKt__StringsKt.startsWith(string, char, false)

        /**
         * An empty string gives an empty string rather than an exception.
         */
        @JvmStatic
        fun dropFirstChar(string: String): String = StringsKt___StringsKt.drop(string, 1)

        @JvmStatic
        fun endsWithChar(char: Char, string: String): Boolean = StringsKt__StringsKt.endsWith(string, char, false)

        /**
         * Compares [length] characters of [string] at [thisOffset] with the start of [other], ignoring case.
         */
        @JvmStatic
        fun regionMatchesIgnoreCase(string: String, thisOffset: Int, length: Int, other: String): Boolean =
            StringsKt__StringsJVMKt.regionMatches(string, thisOffset, other, 0, length, true)

        @JvmStatic
        fun endsWithSuffix(string: String, suffix: String): Boolean = StringsKt__StringsJVMKt.endsWith(string, suffix, false)

        /**
         * Limit 0 allows any number of parts. At each position, the first matching delimiter in
         * the array wins.
         */
        @JvmStatic
        fun splitOnStrings(string: String, delimiters: Array<String>): List<String> =
            StringsKt__StringsKt.split(string, delimiters, false, 0)

        /**
         * When delimiter is absent, the whole string is returned; "a=b=c" with "=" gives "b=c".
         */
        @JvmStatic
        fun substringAfterFirst(string: String, delimiter: String): String =
            StringsKt__StringsKt.substringAfter(string, delimiter, string)

        /**
         * Ignores case, so "A.CLASS" also matches.
         */
        @JvmStatic
        fun isClassFileName(string: String): Boolean = StringsKt__StringsJVMKt.endsWith(string, ".class", true)

        /**
         * Removes one quote from each end only when the string starts and ends with a quote and is
         * at least two characters long; otherwise it is returned unchanged.
         */
        @JvmStatic
        fun removeQuotes(string: String): String = StringsKt__StringsKt.removeSurrounding(string, "\"")

        /**
         * When there is no dot, the whole string is the fallback; "a.b.C" gives "a.b".
         */
        @JvmStatic
        fun substringBeforeLastDot(string: String): String = StringsKt__StringsKt.substringBeforeLast(string, ".", string)

        /**
         * Finds [other] in [string] from [startIndex]; bit 2 of [defaultsMask] searches from the start instead.
         */
        @JvmStatic
        fun indexOfDefault(string: String, startIndex: Int, defaultsMask: Int, other: String): Int =
            StringsKt__StringsKt.indexOf(
                string,
                other,
                if ((defaultsMask and 2) != 0) 0 else startIndex,
                false
            )

        /**
         * Removes only one trailing "Client", with exact case; "FooClient" gives "Foo".
         */
        @JvmStatic
        fun removeClientSuffix(string: String): String = StringsKt__StringsKt.removeSuffix(string, "Client")

        @JvmStatic
        fun startsWithIgnoreCase(string: String, prefix: String): Boolean = StringsKt__StringsJVMKt.startsWith(string, prefix, true)

        /**
         * Tests whether prefix occurs at startIndex, ignoring case.
         */
        @JvmStatic
        fun startsWithAtIgnoreCase(startIndex: Int, string: String, prefix: String): Boolean =
            StringsKt__StringsJVMKt.startsWith(string, prefix, startIndex, true)

        @JvmStatic
        fun splitOnChars(string: String, delimiters: CharArray): List<String> =
            StringsKt__StringsKt.split(string, delimiters, false, 0)

        /**
         * Finds [char] in [text] from [startIndex]; bit 2 of [defaultsMask] searches from the start instead.
         */
        @JvmStatic
        fun indexOfCharDefault(text: CharSequence, char: Char, startIndex: Int, defaultsMask: Int): Int =
            StringsKt__StringsKt.indexOf(
                text,
                char,
                if ((defaultsMask and 2) != 0) 0 else startIndex,
                false
            )

        /**
         * Finds the last [char] in [string] up to [startIndex]; bit 2 of [defaultsMask] searches from the end instead.
         */
        @JvmStatic
        fun lastIndexOfCharDefault(string: String, char: Char, startIndex: Int, defaultsMask: Int): Int =
            StringsKt__StringsKt.lastIndexOf(
                string,
                char,
                if ((defaultsMask and 2) != 0) string.length - 1 else startIndex,
                false
            )

        @JvmStatic
        fun withoutPrefix(string: String, prefix: String): String = StringsKt__StringsKt.removePrefix(string, prefix)

        /**
         * Text after the first '$', or the whole string when there is none; "Outer$Inner$1" gives
         * "Inner$1".
         */
        @JvmStatic
        fun substringAfterDollar(string: String): String = StringsKt__StringsKt.substringAfter(string, '$', string)

        /**
         * Unlike substringBeforeLastDot, the fallback here is an empty string; "a.b.C" gives "C".
         */
        @JvmStatic
        fun substringAfterLastDot(string: String): String = StringsKt__StringsKt.substringAfterLast(string, '.', "")

        @JvmStatic
        fun startsWithPrefix(string: String, prefix: String): Boolean = StringsKt__StringsJVMKt.startsWith(string, prefix, false)

        /**
         * Strips leading whitespace and the "|" margin from each line, and drops the first and
         * last lines when they are blank.
         */
        @JvmStatic
        fun trimPipeMargin(string: String): String = StringsKt__IndentKt.trimMargin(string, "|")

        @JvmStatic
        fun containsText(string: String, other: String): Boolean = StringsKt__StringsKt.contains(string, other, false)

        @JvmStatic
        fun startsWithAt(startIndex: Int, string: String, prefix: String): Boolean =
            StringsKt__StringsJVMKt.startsWith(string, prefix, startIndex, false)

        @JvmStatic
        fun regionMatchesExact(string: String, thisOffset: Int, otherOffset: Int, other: String, length: Int): Boolean =
            StringsKt__StringsJVMKt.regionMatches(string, thisOffset, other, otherOffset, length, false)

        /**
         * The 8 is an end index, not a length, so startIndex 3 gives 5 characters; chars must hold
         * at least 8 elements.
         */
        @JvmStatic
        fun concatUntilEight(chars: CharArray, startIndex: Int): String =
            StringsKt__StringsJVMKt.concatToString(chars, startIndex, 8)

        /**
         * count 0 gives an empty string, and a negative count throws IllegalArgumentException.
         */
        @JvmStatic
        fun repeatText(count: Int, string: String): String = StringsKt__StringsJVMKt.repeat(string, count)

        /**
         * Searches backward from the last index, so it finds the last occurrence, or returns -1.
         */
        @JvmStatic
        fun lastIndexOfText(string: String, other: String): Int =
            StringsKt__StringsKt.lastIndexOf(string, other, string.length - 1, false)

        @JvmStatic
        fun containsChar(text: CharSequence, char: Char): Boolean = StringsKt__StringsKt.contains(text, char, false)

        @JvmStatic
        fun replaceText(string: String, oldValue: String, newValue: String): String =
            StringsKt__StringsJVMKt.replace(string, oldValue, newValue, false)

        /**
         * Compares ignoring case; "abc" and "ABC" give true.
         */
        @JvmStatic
        fun equalsIgnoreCase(string: String, other: String): Boolean = StringsKt__StringsJVMKt.equals(string, other, true)
    }
}
