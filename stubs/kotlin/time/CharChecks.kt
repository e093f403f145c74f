// Stand-in for the character checks that the bundled Kotlin stdlib adds in kotlin.time for duration parsing.
@file:JvmName("CharChecksKt")
package kotlin.time

/** A decimal digit. */
fun isDecimalDigit(c: Char?): Boolean = c != null && c in '0'..'9'

/** A digit, a sign or the decimal point (an ISO component). */
fun isIsoNumberChar(c: Char?): Boolean = c != null && (c in '0'..'9' || c in "+-.")

/** A digit or the decimal point (a default-format number). */
fun isDefaultNumberChar(c: Char?): Boolean = c != null && (c in '0'..'9' || c == '.')

/** A lower-case unit letter. */
fun isUnitLetter(c: Char?): Boolean = c != null && c in 'a'..'z'

/** A sign. */
fun isSign(c: Char?): Boolean = c != null && c in "+-"

/** An ISO designator (P, T, D, H, M or S). */
fun isIsoDesignator(c: Char?): Boolean = c != null && c in "PTDHMS"
