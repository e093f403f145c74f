// Stand-in for the work library's storage-not-low tracker (package trackers).
package trackers;

public class StorageTracker extends PowerStateHandler {
    public static final String TAG = "StorageNotLowTracker";

    public StorageTracker() {
        super(2);
    }
}
