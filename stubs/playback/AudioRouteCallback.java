// Stand-in for the media player's audio capabilities receiver owner (package playback): keeps the route it is told of.
package playback;

import android.media.AudioDeviceInfo;
import media.PlaybackAttributes;
import routing.AudioRoutes;

public class AudioRouteCallback {
    public PlaybackAttributes audioAttributes;
    public AudioDeviceInfo routedDevice;
    public AudioRoutes current;

    public void onRoute(AudioRoutes routes) {
        current = routes;
    }
}
