/*
 * Drives a repeating step: each turn suspends for the delay, then posts a message addressed to
 * owner on the main dispatcher.
 */
package app.bridge

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.suspendCancellableCoroutine
import tasks.OwnerMessage
import dispatch.MainDispatchers
import scheduler.DefaultDelayProvider
import scheduler.DelayProvider
import scheduler.MessageBus

// Waits delayMillis, then runs the owner's step on the main dispatcher, repeating forever.
suspend fun delayLoop(delayMillis: Long, owner: TaskRunner) {
    while (true) {
        // With a delay of zero or less nothing suspends, so the posts follow back to back.
        if (delayMillis > 0L) {
            suspendCancellableCoroutine<Unit> { cont ->
                if (delayMillis < Long.MAX_VALUE) {
                    // With delayMillis equal to Long.MAX_VALUE nothing schedules a resume, so the
                    // loop waits until cancelled.
                    val provider = cont.context[ContinuationInterceptor] as? DelayProvider
                    val resolved = provider ?: DefaultDelayProvider.instance
                    resolved.scheduleResume(delayMillis, cont)
                }
            }
        }
        MessageBus.post(MainDispatchers.main, OwnerMessage(owner, null, 2))
    }
}
