// Stand-in for androidx.lifecycle's LiveData.LifecycleBoundObserver: an observer wrapper bound to a lifecycle owner
// (active from STARTED, removed at DESTROYED).
package androidx.lifecycle;

import io.flutter.embedding.android.FlutterActivity;

public class LifecycleBoundObserver extends ObserverWrapper {
    public final FlutterActivity owner;

    public LifecycleBoundObserver(LiveData<?> liveData, FlutterActivity owner, lvtwgq_2 observer) {
        super(liveData, observer);
        this.owner = owner;
    }

    @Override
    public boolean shouldBeActive() {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Takes the new state directly, where the library's method gets the owner and a lifecycle
     * event.
     */
    public void onStateChanged(Lifecycle.State state) {
        if (state == Lifecycle.State.DESTROYED) {
            liveData.removeObserver(mObserver);
            return;
        }
        activeStateChanged(shouldBeActive());
    }

    @Override
    public boolean isAttachedTo(FlutterActivity owner) {
        return this.owner == owner;
    }

    @Override
    public void detachObserver() {
        owner.getLifecycle().removeObserver(this);
    }
}
