// Stand-in for the attribution SDK (reporter): sends the queued events to the ad service, which keeps what it was sent.
package reporter

import event.EventReporter
import org.json.JSONObject

object EventReporterHolder {
    /** What the ad service was sent, in order. */
    @JvmField
    val sent: MutableList<JSONObject> = ArrayList()

    @JvmStatic
    fun dispatch() {
        synchronized(EventReporter.pending) {
            synchronized(sent) { sent.addAll(EventReporter.pending) }
            EventReporter.pending.clear()
        }
    }
}
