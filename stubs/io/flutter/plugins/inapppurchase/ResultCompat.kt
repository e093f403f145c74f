// Stand-in for the in-app purchase plugin (io.flutter.plugins.inapppurchase): lets the Java side read and answer
// kotlin.Result callbacks.
package io.flutter.plugins.inapppurchase

@Suppress("UNCHECKED_CAST")
class ResultCompat(result: Any?) {
    private val result = result as Result<Any?>

    fun getOrNull(): Any? = result.getOrNull()

    fun exceptionOrNull(): Throwable? = result.exceptionOrNull()

    object Companion {
        /** Hands the result to the callback as a ResultCompat. */
        @JvmStatic
        fun invokeWrapped(callback: Function1<Any?, Any?>, result: Any?): Any? {
            callback.invoke(ResultCompat(result))
            return Unit
        }

        @JvmStatic
        fun success(value: Any?, callback: Function1<Any?, Any?>) {
            callback.invoke(Result.success(value))
        }

        @JvmStatic
        fun failure(error: Throwable, callback: Function1<Any?, Any?>) {
            callback.invoke(Result.failure<Any?>(error))
        }
    }
}
