// Stand-in for a bundled library's logger object (package pitt): writes info and error lines to logcat.
package pitt

import android.util.Log

object Logger {
    fun info(msg: Any?) {
        Log.i("Logger", msg.toString())
    }

    fun error(msg: Any?) {
        Log.e("Logger", msg.toString())
    }
}
