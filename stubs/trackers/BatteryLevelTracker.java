// Stand-in for the work library's battery-not-low tracker (package trackers).
package trackers;

public class BatteryLevelTracker extends PowerStateHandler {
    public static final String TAG = "BatteryNotLowTracker";

    public BatteryLevelTracker() {
        super(1);
    }
}
