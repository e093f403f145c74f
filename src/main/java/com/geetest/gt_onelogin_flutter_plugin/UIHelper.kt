/*
 * Helpers that turn Flutter method-call arguments into Android view values: a rect read from a map
 * with optional positional fallbacks, dp-to-pixel conversion, a gravity for an alignment code, and
 * lookups of drawable and color resources by name. The functions share no state and can be called
 * in any order.
 */
package com.geetest.gt_onelogin_flutter_plugin

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import com.geetest.common.support.ContextCompat

/**
 * Reads the rect from [param]; each missing entry falls back to [argus]
 * (width, height, x, y) when at least four fallback values are given.
 */
fun convertMapToRect(param: Map<*, *>, vararg argus: Int): OLRect {
    // With fewer than four fallbacks, missing entries are left as OLRect constructs them.
    val hasFallbacks = argus.size >= 4
    val rect = OLRect()
    if (param.containsKey("com.geetest.one_login_plugin/methodParameters/rectWidth")) {
        val width = param["com.geetest.one_login_plugin/methodParameters/rectWidth"]
        // Values must arrive as Double; any other type throws ClassCastException, and fractions
        // truncate, so 120.7 becomes 120.
        rect.width = (width as Double).toInt()
    } else if (hasFallbacks) {
        rect.width = argus[0]
    }

    if (param.containsKey("com.geetest.one_login_plugin/methodParameters/rectHeight")) {
        val height = param["com.geetest.one_login_plugin/methodParameters/rectHeight"]
        rect.height = (height as Double).toInt()
    } else if (hasFallbacks) {
        rect.height = argus[1]
    }

    if (param.containsKey("com.geetest.one_login_plugin/methodParameters/rectX")) {
        val x = param["com.geetest.one_login_plugin/methodParameters/rectX"]
        rect.x = (x as Double).toInt()
    } else if (hasFallbacks) {
        rect.x = argus[2]
    }

    if (param.containsKey("com.geetest.one_login_plugin/methodParameters/rectY")) {
        val y = param["com.geetest.one_login_plugin/methodParameters/rectY"]
        rect.y = (y as Double).toInt()
    } else if (hasFallbacks) {
        rect.y = argus[3]
    }
    return rect
}

/**
 * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which becomes
 * 28.
 */
fun dip2px(context: Context, dpValue: Int): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

/** Maps the plugin's alignment code to an Android gravity value. */
fun convertTextAlignment(alignment: Int): Int {
    return when (alignment) {
        // Codes 1 and 3 both center the text; any unlisted code falls through to start alignment.
        1, 3 -> (Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        2 -> (Gravity.END or Gravity.CENTER_VERTICAL)
        4 -> Gravity.NO_GRAVITY
        else -> (Gravity.START or Gravity.CENTER_VERTICAL)
    }
}

fun findColorFormRes(context: Context?, colorId: Int): Int {
    return try {
        ContextCompat.getColor(context, colorId)
    } catch (e: Resources.NotFoundException) {
        colorId
    }
}

fun getDrawableId(name: String?, context: Context): Int {
    // getIdentifier returns 0 when no resource matches the name.
    return context.resources.getIdentifier(name, "drawable", context.applicationInfo.packageName)
}

fun getColorId(name: String?, context: Context): Int {
    return context.resources.getIdentifier(name, "color", context.applicationInfo.packageName)
}
