// Stand-in for a synchronization state counter (package syncstate).
package syncstate;

public final class SyncState {
    public SyncState(int state) {
    }
}
