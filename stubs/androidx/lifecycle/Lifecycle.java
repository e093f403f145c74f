// Stand-in for androidx.lifecycle's Lifecycle: an owner's lifecycle, its states in order, and the observers told of each change.
package androidx.lifecycle;

public abstract class Lifecycle {
    /**
     * Here only a LifecycleBoundObserver is accepted, while androidx's addObserver takes any
     * LifecycleObserver.
     */
    public abstract void addObserver(LifecycleBoundObserver observer);

    public abstract void removeObserver(LifecycleBoundObserver observer);

    public abstract State getCurrentState();

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }
}
