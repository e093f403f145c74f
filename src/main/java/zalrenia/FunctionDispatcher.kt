package zalrenia

import java.io.File
import jsxoon.FileRef
import kkip.CacheEntry
import kkip.Caches
import kotlin.time.isDecimalDigit
import kotlin.time.isDefaultNumberChar
import kotlin.time.isIsoDesignator
import kotlin.time.isIsoNumberChar
import kotlin.time.isSign
import kotlin.time.isUnitLetter
import udicuvy.ParamKey
import unnamed.MapBuilder
import uvptsjpq.EventReporterHolder
import wixoqjy.DbContextElement
import wixoqjy.TxContextElement
import xezfy.SortOrder

/**
 * Lambdas selected by [selector]: placeholder strings, the media type selection,
 * file and cache entry mapping, character checks, entry and sort order formatting,
 * coroutine context element lookups, resource predicates and an empty context list.
 */
class FunctionDispatcher(val selector: Int) : (Any?) -> Any? {

    /**
     * Selectors above 19, or below 0, yield an empty list.
     */
    override fun invoke(arg: Any?): Any? = when (selector) {
        0 ->
            "?"
        1 ->
            "?"
        2 ->
            run {
                // reading the companion initialises Queries
                Queries.Companion
                "?"
            }
        3 ->
            MapBuilder.build(arg as Int, "media_type = ")
        4 ->
            // File -> FileRef (canonical path)
            FileRef((arg as File).canonicalFile.absolutePath)
        5 ->
            run {
                val entry = arg as CacheEntry
                // reading the field initialises Caches
                Caches.schemaRef
                EventReporterHolder.from(entry.value)
            }
        6 ->
            isDecimalDigit(arg as Char?)
        7 ->
            isIsoNumberChar(arg as Char?)
        8 ->
            isDefaultNumberChar(arg as Char?)
        9 ->
            isUnitLetter(arg as Char?)
        10 ->
            isSign(arg as Char?)
        11 ->
            isIsoDesignator(arg as Char?)
        12 ->
            "?"
        13 ->
            // Map.Entry -> "  key = value"
            run {
                val entry = arg as Map.Entry<*, *>
                val value = entry.value
                // A ByteArray's toString shows no contents, so bytes are joined, e.g. [1, 2]; a
                // null value prints as "null".
                val valueStr = if (value is ByteArray) {
                    value.joinToString(prefix = "[", postfix = "]", separator = ", ")
                } else value.toString()
                "  " + (entry.key as ParamKey).name + " = " + valueStr
            }
        14 ->
            // TxContextElement or null
            arg as? TxContextElement
        15 ->
            // DbContextElement or null
            arg as? DbContextElement
        16 ->
            // SortOrder -> "column asc" / "column desc"
            run {
                val so = arg as SortOrder
                val dir = if (so.ascending) "asc" else "desc"
                // Column "id" ascending gives "id asc".
                so.column + " " + dir
            }
        17 ->
            // Map with "column" (String) and "isAsc" (Boolean) -> "column ASC" / "column DESC"
            run {
                val map = arg as Map<*, *>
                // A missing or mistyped "column" or "isAsc" entry throws; {column=name,
                // isAsc=false} gives "name DESC".
                val column = map["column"] as String
                val isAsc = map["isAsc"] as Boolean
                column + " " + if (isAsc) "ASC" else "DESC"
            }
        18 ->
            false
        19 ->
            true
        else ->
            emptyList<Any>()
    }
}
