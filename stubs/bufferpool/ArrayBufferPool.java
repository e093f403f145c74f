// Stand-in for the image loader's array pool (package bufferpool): hands out pooled arrays of at least the asked size and takes them back.
package bufferpool;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ArrayBufferPool {
    private final List<Object> pooled = new ArrayList<>();

    public synchronized Object acquire(Class<?> arrayClass, int size) {
        for (int i = 0; i < pooled.size(); i++) {
            Object a = pooled.get(i);
            if (a.getClass() == arrayClass && Array.getLength(a) >= size) {
                return pooled.remove(i);
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void release(Object array) {
        pooled.add(array);
    }
}
