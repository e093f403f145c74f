// Stand-in for the media player's internal player (package playback): its event dispatcher, renderer slots and state.
package playback;

import events.EventDispatcher;

import state.StateHolder;

public class PlayerCore {
    public static final class Slot {
        public Object payload;
    }

    public final EventDispatcher eventDispatcher = new EventDispatcher();
    public final Slot[] slots;
    public StateHolder state;

    public PlayerCore(int slotCount) {
        slots = new Slot[slotCount];
        for (int i = 0; i < slotCount; i++) {
            slots[i] = new Slot();
        }
    }
}
