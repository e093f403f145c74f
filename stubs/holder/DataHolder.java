// Stand-in for the payment SDK's value holder (package holder): two values.
package holder;

public final class DataHolder {
    public final Object first;
    public final Object second;

    public DataHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
