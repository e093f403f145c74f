package zalrenia;

import android.media.MediaPlayer;

public final class ErrorSuppressor implements MediaPlayer.OnErrorListener {
    // Reports every playback error as handled.
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true also keeps MediaPlayer from calling any completion listener after an
        // error.
        return true;
    }
}
