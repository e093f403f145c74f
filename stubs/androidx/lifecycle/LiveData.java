// Stand-in for androidx.lifecycle's LiveData: its observers (kept forever) are told each value set; a posted value waits in mPendingData.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveData<T> {
    public static final Object NOT_SET = new Object();

    public final Object mDataLock = new Object();
    /** The value posted and not yet set, or NOT_SET. */
    public volatile Object mPendingData = NOT_SET;
    private final List<Observer<? super T>> observers = new CopyOnWriteArrayList<>();

    public void observeForever(Observer<? super T> observer) {
        observers.add(observer);
    }

    public void setValue(T value) {
        for (Observer<? super T> observer : observers) {
            observer.onChanged(value);
        }
    }
}
