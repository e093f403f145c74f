// Stand-in for the work library's charging tracker (package trackers).
package trackers;

public class ChargingTracker extends PowerStateHandler {
    public static final String TAG = "BatteryChrgTracker";

    /**
     * No context or task executor is passed here, though WorkManager's charging tracker is built
     * with both.
     */
    public ChargingTracker() {
        super(0);
    }
}
