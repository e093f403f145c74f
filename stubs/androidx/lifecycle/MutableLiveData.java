// Stand-in for androidx.lifecycle's MutableLiveData: live data whose value anyone may set (here it holds the game's view).
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
