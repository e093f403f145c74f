// Stand-in for androidx.lifecycle's LiveData: hands each value set to its active lifecycle-bound observers
// and to those kept forever; a posted value waits in mPendingData.
package androidx.lifecycle;

import android.os.Looper;

import app.collection.LinkedEntry;
import app.collection.LinkedEntryMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveData<T> {
    public static final Object NOT_SET = new Object();

    public final Object mDataLock = new Object();
    /** The value posted and not yet set, or NOT_SET. */
    public volatile Object mPendingData = NOT_SET;
    /** The lifecycle-bound observers and their wrappers, in the order they were added. */
    public final LinkedEntryMap mObservers = new LinkedEntryMap();
    private final List<Observer<? super T>> foreverObservers = new CopyOnWriteArrayList<>();
    protected Object mData;
    protected int mVersion = -1;

    public static void assertMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    /**
     * Unlike the library, no main-thread check is made and a value already set is not delivered at
     * once, only later ones.
     */
    public void observeForever(Observer<? super T> observer) {
        foreverObservers.add(observer);
    }

    public void removeObserver(lvtwgq_2 observer) {
        assertMainThread("removeObserver");
        LinkedEntry removed = mObservers.remove(observer);
        if (removed == null) {
            return;
        }
        ObserverWrapper wrapper = (ObserverWrapper) removed.value;
        wrapper.detachObserver();
        wrapper.activeStateChanged(false);
    }

    public void setValue(T value) {
        assertMainThread("setValue");
        mVersion++;
        mData = value;
        for (LinkedEntry e = mObservers.head; e != null; e = e.next) {
            considerNotify((ObserverWrapper) e.value);
        }
        for (Observer<? super T> observer : foreverObservers) {
            observer.onChanged(value);
        }
    }

    void considerNotify(ObserverWrapper wrapper) {
        if (!wrapper.mActive || mVersion < 0) {
            return;
        }
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        if (wrapper.mLastVersion >= mVersion) {
            return;
        }
        wrapper.mLastVersion = mVersion;
        wrapper.mObserver.onChanged(mData);
    }
}
