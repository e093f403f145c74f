// Stand-in for AndroidX Lifecycle (androidx.lifecycle): the lifecycle states, in order.
package androidx.lifecycle;

public enum wgzjnsps_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public boolean isAtLeast(wgzjnsps_2 state) {
        return compareTo(state) >= 0;
    }
}
