// Stand-in for kotlinx.coroutines: a cancellable continuation over the standard library's coroutines.
package kotlinx.coroutines

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** A continuation that resumes at most once; [cancel] resumes it with the cause, or a CancellationException. */
class CancellableContinuation<in T>(private val delegate: Continuation<T>) : Continuation<T> {
    private val done = AtomicBoolean(false)

    override val context: CoroutineContext get() = delegate.context

    override fun resumeWith(result: Result<T>) {
        // A second resume is silently dropped; in kotlinx.coroutines it throws
        // IllegalStateException unless the continuation was cancelled.
        if (done.compareAndSet(false, true)) delegate.resumeWith(result)
    }

    fun cancel(cause: Throwable?) {
        if (done.compareAndSet(false, true)) delegate.resumeWithException(cause ?: CancellationException("cancelled"))
    }
}

suspend inline fun <T> suspendCancellableCoroutine(crossinline block: (CancellableContinuation<T>) -> Unit): T =
    suspendCoroutine { block(CancellableContinuation(it)) }
