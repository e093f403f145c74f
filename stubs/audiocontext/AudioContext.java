// Stand-in for the audio players plugin's audio context (package audiocontext): usage, content type, stay awake.
package audiocontext;

import android.media.AudioAttributes;

public final class AudioContext {
    public final boolean stayAwake;
    public final int usage;
    public final int contentType;

    public AudioContext(boolean stayAwake, int usage, int contentType) {
        this.stayAwake = stayAwake;
        this.usage = usage;
        this.contentType = contentType;
    }

    public AudioAttributes buildAttributes() {
        return new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build();
    }
}
