// Stand-in for the image loader's bounded queue (package queue): refuses what is offered beyond its capacity.
package queue;

import java.util.ArrayDeque;

public class BoundedQueue extends ArrayDeque<Object> {
    public final int capacity;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean offer(Object o) {
        return size() < capacity && super.offer(o);
    }
}
