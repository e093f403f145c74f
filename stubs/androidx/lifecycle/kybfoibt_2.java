// Stand-in for AndroidX Lifecycle (androidx.lifecycle): an owner's lifecycle registry; tells its observers each state change.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class kybfoibt_2 {
    /** The current state. */
    public wgzjnsps_2 bcurn = wgzjnsps_2.INITIALIZED;
    private final List<phqzq_2> observers = new ArrayList<>();

    /** addObserver: the observer is told the current state at once. */
    public void zrclp(phqzq_2 observer) {
        observers.add(observer);
        observer.onStateChanged(bcurn);
    }

    public void removeObserver(phqzq_2 observer) {
        observers.remove(observer);
    }

    public void setCurrentState(wgzjnsps_2 state) {
        if (bcurn == state) {
            return;
        }
        bcurn = state;
        for (phqzq_2 observer : new ArrayList<>(observers)) {
            observer.onStateChanged(state);
        }
    }
}
