// Stand-in for AndroidX Lifecycle (androidx.lifecycle): LiveData's wrapper of one observer, active or not.
package androidx.lifecycle;

import io.flutter.embedding.android.FlutterActivity;

public abstract class lgvtg_2 {
    public final jlnkcn_2 liveData;
    public final lvtwgq_2 observer;
    public boolean active;
    public int lastVersion = -1;

    protected lgvtg_2(jlnkcn_2 liveData, lvtwgq_2 observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    public abstract boolean shouldBeActive();

    /** isAttachedTo: whether the wrapper is bound to that owner. */
    public abstract boolean tlvhz(FlutterActivity owner);

    public abstract void detachObserver();

    public void activeStateChanged(boolean newActive) {
        if (newActive == active) {
            return;
        }
        active = newActive;
        if (active) {
            liveData.considerNotify(this);
        }
    }
}
