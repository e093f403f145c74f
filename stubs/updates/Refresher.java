// Stand-in for the library's broadcast-driven refresher (package updates): runs its refresh action on every call.
package updates;

public class Refresher {
    private final Runnable action;

    public Refresher(Runnable action) {
        this.action = action;
    }

    public void refresh() {
        action.run();
    }
}
