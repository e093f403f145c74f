// Stand-in for the media player's renderer configuration (package playback): the slot's id.
package playback;

public final class SlotConfig {
    public final int id;

    public SlotConfig(int id) {
        this.id = id;
    }
}
