// Stand-in for the media player's log-session helpers (package analytics).
package analytics;

import android.media.metrics.LogSessionId;

public final class SessionIds {
    private SessionIds() {}

    /** True for the platform's "no session" id. */
    public static boolean isNone(LogSessionId id) {
        return LogSessionId.LOG_SESSION_ID_NONE.equals(id);
    }
}
