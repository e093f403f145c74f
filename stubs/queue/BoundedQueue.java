// Stand-in for the image loader's bounded queue (package queue): a queue of up to its capacity.
package queue;

public class BoundedQueue {
    public BoundedQueue(int capacity) {
    }
}
