// Stand-in for the work library's broadcast constraint trackers (package trackers): keeps the last state reported.
package trackers;

public class PowerStateHandler {
    /** 0 charging, 1 battery level, any other value storage. */
    public final int kind;
    /** The last reported state (charging / battery not low / storage not low), null before any. */
    public volatile Boolean state;

    public PowerStateHandler(int kind) {
        this.kind = kind;
    }

    public void report(boolean value) {
        state = value;
    }
}
