// Stand-in for AndroidX Lifecycle (androidx.lifecycle): live data; hands each new value to its active observers.
package androidx.lifecycle;

import android.os.Looper;

import app.collection.LinkedEntry;
import app.collection.LinkedEntryMap;

public class jlnkcn_2 {
    /** The observers and their wrappers, in the order they were added. */
    public final LinkedEntryMap bnrfngf = new LinkedEntryMap();
    protected Object value;
    protected int version = -1;

    /** assertMainThread. */
    public static void zrclp(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    /** removeObserver. */
    public void tlvhz(lvtwgq_2 observer) {
        zrclp("removeObserver");
        LinkedEntry removed = bnrfngf.remove(observer);
        if (removed == null) {
            return;
        }
        lgvtg_2 wrapper = (lgvtg_2) removed.value;
        wrapper.detachObserver();
        wrapper.activeStateChanged(false);
    }

    protected void setValue(Object newValue) {
        zrclp("setValue");
        version++;
        value = newValue;
        for (LinkedEntry e = bnrfngf.head; e != null; e = e.next) {
            considerNotify((lgvtg_2) e.value);
        }
    }

    void considerNotify(lgvtg_2 wrapper) {
        if (!wrapper.active || version < 0) {
            return;
        }
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        if (wrapper.lastVersion >= version) {
            return;
        }
        wrapper.lastVersion = version;
        wrapper.observer.onChanged(value);
    }
}
