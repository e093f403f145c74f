// Stand-in for the image loader's model cache (package modelloader): keeps the last few models so equal models share one instance.
package modelloader;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoaderCache {
    private final Map<Object, Object> models;

    public LoaderCache(final int size) {
        models = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > size;
            }
        };
    }

    /** The kept instance equal to model, or model itself, now kept. */
    public synchronized Object canonical(Object model) {
        // Keys on the model alone; Glide's model cache also keys width and height.
        Object kept = models.get(model);
        if (kept == null) {
            models.put(model, model);
            kept = model;
        }
        return kept;
    }
}
