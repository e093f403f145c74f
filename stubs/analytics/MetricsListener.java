// Stand-in for the media player's media-metrics listener (package analytics): reports to a platform playback session.
package analytics;

import android.content.Context;
import android.media.metrics.PlaybackSession;

public class MetricsListener {
    public final PlaybackSession playbackSession;

    public MetricsListener(Context context, PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }
}
