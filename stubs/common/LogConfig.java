// Stand-in for the media player's log settings (package common): the player's log tag.
package common;

public final class LogConfig {
    public static final String TAG = "MediaPlayer";
}
