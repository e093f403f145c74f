// Stand-in for the image loader's simple object pool (package pool): a pool of up to its size.
package pool;

public class ObjectPool {
    /**
     * Ignores maxSize.
     */
    public ObjectPool(int maxSize) {
    }
}
