// Stand-in for the media player's audio capabilities receiver owner (package playback): keeps the current route and counts changes.
package playback;

import android.media.AudioDeviceInfo;
import media.PlaybackAttributes;
import routing.AudioRoutes;

public class AudioRouteCallback {
    public PlaybackAttributes audioAttributes;
    public AudioDeviceInfo routedDevice;
    public AudioRoutes current;
    public int changes;

    public void onRoute(AudioRoutes routes) {
        if (!routes.equals(current)) {
            current = routes;
            changes++;
        }
    }
}
