// Stand-in for the media player's listener-set event (package callbacks): the event, by number, that each listener is given.
package callbacks;

public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
