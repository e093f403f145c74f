// Stand-in for the image loader's loader registry (package modelloader): builds the loader registered for a model and data class.
package modelloader;

import java.util.ArrayList;
import java.util.List;

public class MultiLoaderFactory {
    private final List<Object[]> entries = new ArrayList<>();

    public void append(Class<?> modelClass, Class<?> dataClass, LoaderFactory factory) {
        entries.add(new Object[] {modelClass, dataClass, factory});
    }

    public Loader build(Class<?> modelClass, Class<?> dataClass) {
        for (Object[] e : entries) {
            if (((Class<?>) e[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class<?>) e[1])) {
                // Builds only the first match; Glide combines several matches into one multi-model
                // loader.
                return ((LoaderFactory) e[2]).build(this);
            }
        }
        throw new IllegalArgumentException("No loader registered for " + modelClass + " -> " + dataClass);
    }
}
