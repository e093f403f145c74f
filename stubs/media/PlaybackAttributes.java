// Stand-in for the media player's audio attributes (package media).
package media;

public class PlaybackAttributes {
}
