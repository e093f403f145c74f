// Stand-in for the sound plugin's progress ticker (package media): the player whose playback progress each tick reports.
package media;

import android.media.MediaPlayer;

public class PlaybackTicker {
    /** The Dart-facing listener of the player. */
    public interface Listener {
        void onProgress(long elapsedMillis, long durationMillis);

        void onError(int code, String message);

        void onStateChanged(String method, boolean success, boolean value);
    }

    /** A playing Android media player. */
    public static class Playback {
        final MediaPlayer mediaPlayer;

        public Playback(MediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }

        public long getElapsedTime() {
            return mediaPlayer.getCurrentPosition();
        }

        public long getDuration() {
            return mediaPlayer.getDuration();
        }
    }

    public static class Player {
        public volatile Playback playback;
        public final Listener listener;

        public Player(Listener listener) {
            this.listener = listener;
        }

        /** Releases the playback, if any. */
        public void stopPlayback() {
            Playback p = playback;
            playback = null;
            if (p != null) {
                p.mediaPlayer.release();
            }
        }
    }

    public final Player player;

    public PlaybackTicker(Player player) {
        this.player = player;
    }
}
