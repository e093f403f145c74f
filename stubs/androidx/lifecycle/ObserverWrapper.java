// Stand-in for androidx.lifecycle's LiveData.ObserverWrapper: LiveData's wrapper of one observer, active or not.
package androidx.lifecycle;

import io.flutter.embedding.android.FlutterActivity;

public abstract class ObserverWrapper {
    public final LiveData<?> liveData;
    public final lvtwgq_2 mObserver;
    public boolean mActive;
    public int mLastVersion = -1;

    protected ObserverWrapper(LiveData<?> liveData, lvtwgq_2 observer) {
        this.liveData = liveData;
        this.mObserver = observer;
    }

    public abstract boolean shouldBeActive();

    /** Whether the wrapper is bound to that owner. */
    public abstract boolean isAttachedTo(FlutterActivity owner);

    public abstract void detachObserver();

    public void activeStateChanged(boolean newActive) {
        if (newActive == mActive) {
            return;
        }
        // Unlike the library, no count of active observers is kept, so no onActive or onInactive
        // call follows.
        mActive = newActive;
        if (mActive) {
            liveData.considerNotify(this);
        }
    }
}
