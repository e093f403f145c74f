// Stand-in for a bundled config library (package config): the shared in-memory copy of the loaded config.
package config;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConfigCache {
    public final SparseArray<ConfigItem> itemsById = new SparseArray<>();
    public final ArrayList<Object> entries = new ArrayList<>();
    public final HashMap<String, String> properties = new HashMap<>();
    public final ArrayList<Object> extraItems = new ArrayList<>();
    public final ArrayList<Integer> sortedIds = new ArrayList<>();
}
