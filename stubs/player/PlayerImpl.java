// Stand-in for the media player (package player): a player and its analytics collector.
package player;

import analytics.AnalyticsHub;

public class PlayerImpl {
    public final AnalyticsHub analyticsHub = new AnalyticsHub();
}
