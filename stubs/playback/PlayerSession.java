// Stand-in for the media player's session (package playback): the player it belongs to.
package playback;

public final class PlayerSession {
    public final PlayerCore owner;

    public PlayerSession(PlayerCore owner) {
        this.owner = owner;
    }
}
