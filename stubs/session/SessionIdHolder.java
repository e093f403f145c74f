// Stand-in for the media player's log-session id holder (package session): none until one is set.
package session;

import android.media.metrics.LogSessionId;

public class SessionIdHolder {
    public Object value = LogSessionId.LOG_SESSION_ID_NONE;
}
