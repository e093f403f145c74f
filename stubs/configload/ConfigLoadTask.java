// Stand-in for a bundled config library (package configload): one load from a config source.
package configload;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

import app.chat.util.DispatchTask;
import config.ConfigItem;
import config.ConfigRepository;

public final class ConfigLoadTask {
    public final Object source;

    public ConfigLoadTask(ConfigRepository source) {
        this.source = source;
    }

    /** The load's items by id, entries and properties reach the shared cache. */
    public void onLoaded(SparseArray<ConfigItem> items, ArrayList<Object> entries, HashMap<String, String> properties) {
        new DispatchTask(12, this, items, entries, properties).run();
    }
}
