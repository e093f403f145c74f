// Stand-in for the media player's audio capabilities (package routing): what an HDMI plug broadcast and the routed device say.
package routing;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import java.util.Arrays;
import media.PlaybackAttributes;

public final class AudioRoutes {
    public static final AudioRoutes DEFAULT = new AudioRoutes(new int[] {AudioFormat.ENCODING_PCM_16BIT}, 2, 0);

    public final int[] encodings;
    public final int maxChannelCount;
    /** The routed device's type, or 0 when none is known. */
    public final int deviceType;

    public AudioRoutes(int[] encodings, int maxChannelCount, int deviceType) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
        this.deviceType = deviceType;
    }

    /** A plugged HDMI sink gives its encodings and channel count; anything else the stereo PCM default. */
    public static AudioRoutes parse(Context context, Intent intent, PlaybackAttributes attributes, AudioDeviceInfo routedDevice) {
        int type = routedDevice == null ? 0 : routedDevice.getType();
        if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1) {
            int[] encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
            return new AudioRoutes(encodings == null ? DEFAULT.encodings : encodings,
                    intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 2), type);
        }
        return type == 0 ? DEFAULT : new AudioRoutes(DEFAULT.encodings, 2, type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AudioRoutes && Arrays.equals(encodings, ((AudioRoutes) o).encodings)
                && maxChannelCount == ((AudioRoutes) o).maxChannelCount && deviceType == ((AudioRoutes) o).deviceType;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(encodings) * 31 + maxChannelCount * 7 + deviceType;
    }
}
