// Stand-in for AndroidX Lifecycle (androidx.lifecycle): an observer wrapper bound to a lifecycle owner (active from STARTED, removed at DESTROYED).
package androidx.lifecycle;

import io.flutter.embedding.android.FlutterActivity;

public class phqzq_2 extends lgvtg_2 {
    public final FlutterActivity owner;

    public phqzq_2(jlnkcn_2 liveData, FlutterActivity owner, lvtwgq_2 observer) {
        super(liveData, observer);
        this.owner = owner;
    }

    @Override
    public boolean shouldBeActive() {
        return owner.getLifecycle().bcurn.isAtLeast(wgzjnsps_2.STARTED);
    }

    public void onStateChanged(wgzjnsps_2 state) {
        if (state == wgzjnsps_2.DESTROYED) {
            liveData.tlvhz(observer);
            return;
        }
        activeStateChanged(shouldBeActive());
    }

    @Override
    public boolean tlvhz(FlutterActivity owner) {
        return this.owner == owner;
    }

    @Override
    public void detachObserver() {
        owner.getLifecycle().removeObserver(this);
    }
}
