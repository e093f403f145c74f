// Stand-in for the character checks that the bundled Kotlin stdlib adds in kotlin.time for duration parsing.
@file:JvmName("CharChecksKt")
package kotlin.time

/** A decimal digit. */
fun bnrfngf(c: Char?): Boolean = c != null && c in '0'..'9'

/** A digit, a sign or the decimal point (an ISO component). */
fun mrfgodv(c: Char?): Boolean = c != null && (c in '0'..'9' || c in "+-.")

/** A digit or the decimal point (a default-format number). */
fun bcurn(c: Char?): Boolean = c != null && (c in '0'..'9' || c == '.')

/** A lower-case unit letter. */
fun zrclp(c: Char?): Boolean = c != null && c in 'a'..'z'

/** A sign. */
fun wgkkzvuq(c: Char?): Boolean = c != null && c in "+-"

/** An ISO designator (P, T, D, H, M or S). */
fun tlvhz(c: Char?): Boolean = c != null && c in "PTDHMS"
