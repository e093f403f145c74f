// Stand-in for the attribution SDK (session): whether the app is in the background, and the play-session timer.
package session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Timer

object PlaySessionTracker {
    @JvmField
    @Volatile
    var inBackground = false

    @JvmField
    var timer: Timer? = null

    @JvmField
    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            inBackground = false
        }

        override fun onActivityStopped(activity: Activity) {
            inBackground = true
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
