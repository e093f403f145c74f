// Stand-in for the media player's audio attributes (package media): wraps Android's AudioAttributes.
package media;

import android.media.AudioAttributes;

public class PlaybackAttributes {
    public final AudioAttributes attributes;

    public PlaybackAttributes(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
