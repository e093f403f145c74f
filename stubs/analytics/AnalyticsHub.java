// Stand-in for the media player's analytics collector (package analytics): the listeners registered with a player.
package analytics;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AnalyticsHub {
    public final Set<Object> listeners = new CopyOnWriteArraySet<>();
}
