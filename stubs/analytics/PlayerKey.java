// Stand-in for the media player's player id (package analytics): holds the player's log session id.
package analytics;

import session.SessionIdHolder;

public class PlayerKey {
    public final SessionIdHolder sessionHolder = new SessionIdHolder();
}
