/*
 * Adapts a no-argument callback to MethodChannel.Result: success, error and notImplemented each
 * invoke it once and discard every payload.
 */
package app.bridge

import io.flutter.plugin.common.MethodChannel

class ResultCallback(private val callback: () -> Unit): MethodChannel.Result {
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        callback.invoke()
    }

    override fun notImplemented() {
        callback.invoke()
    }

    override fun success(result: Any?) {
        callback.invoke()
    }
}
