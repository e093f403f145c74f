// Stand-in for androidx.lifecycle's LifecycleRegistry: an owner's lifecycle registry; tells its observers each state change.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    /** The current state. */
    public State mState = State.INITIALIZED;
    private final List<LifecycleBoundObserver> observers = new ArrayList<>();

    /** The observer is told the current state at once. */
    @Override
    public void addObserver(LifecycleBoundObserver observer) {
        observers.add(observer);
        observer.onStateChanged(mState);
    }

    @Override
    public void removeObserver(LifecycleBoundObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    /**
     * Observers hear only the final state, while the library's registry steps them through each
     * event in between.
     */
    public void setCurrentState(State state) {
        if (mState == state) {
            return;
        }
        mState = state;
        for (LifecycleBoundObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(state);
        }
    }
}
