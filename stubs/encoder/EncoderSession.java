// Stand-in for the recorder's encoder session (package encoder): releases its codec once; a second release fails.
package encoder;

import android.media.MediaCodec;

public class EncoderSession {
    private MediaCodec codec;
    private boolean released;

    public EncoderSession(MediaCodec codec) {
        this.codec = codec;
    }

    public void release() {
        if (released) {
            throw new IllegalStateException("Encoder session already released");
        }
        released = true;
        if (codec != null) {
            codec.release();
            codec = null;
        }
    }
}
