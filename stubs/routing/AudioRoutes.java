// Stand-in for the media player's audio capabilities (package routing): the channel count an HDMI plug broadcast gives.
package routing;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import media.PlaybackAttributes;

public final class AudioRoutes {
    public final int maxChannelCount;

    private AudioRoutes(int maxChannelCount) {
        this.maxChannelCount = maxChannelCount;
    }

    /** A plugged HDMI sink gives its channel count; anything else stereo. */
    public static AudioRoutes parse(Context context, Intent intent, PlaybackAttributes attributes, AudioDeviceInfo routedDevice) {
        // Ignores the context, attributes, routed device and encodings, which the media library
        // also weighs.
        boolean plugged = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1;
        return new AudioRoutes(plugged ? intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 2) : 2);
    }
}
