// Stand-in for the recorder's video encoder task (package encoder): the encoder whose input stream is ended when recording stops.
package encoder;

import android.media.MediaCodec;

public class VideoEncoderTask {
    /** A surface-fed encoder; codec is null until configured. */
    public static class Encoder {
        public MediaCodec codec;
    }

    public final Encoder encoder = new Encoder();
}
