// Stand-in for the image loader's simple object pool (package pool): keeps up to its size of released objects.
package pool;

import java.util.ArrayDeque;

public class ObjectPool {
    public final int maxSize;
    private final ArrayDeque<Object> pooled = new ArrayDeque<>();

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object acquire() {
        return pooled.poll();
    }

    public synchronized boolean release(Object o) {
        return pooled.size() < maxSize && pooled.offer(o);
    }
}
