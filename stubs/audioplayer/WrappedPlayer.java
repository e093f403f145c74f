// Stand-in for the audio players plugin's wrapped player (package audioplayer): its plugin and playback rate.
package audioplayer;

public final class WrappedPlayer {
    public final AudioPlayersPlugin plugin;
    public float rate = 1.0f;

    public WrappedPlayer(AudioPlayersPlugin plugin) {
        this.plugin = plugin;
    }
}
