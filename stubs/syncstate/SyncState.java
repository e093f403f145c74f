// Stand-in for a synchronization state counter (package syncstate).
package syncstate;

public final class SyncState {
    public int state;

    public SyncState(int state) {
        this.state = state;
    }
}
