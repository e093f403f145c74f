// Stand-in for a bundled config library (package configload): one load from a config source.
package configload;

import config.ConfigRepository;

public final class ConfigLoadTask {
    public final Object source;

    public ConfigLoadTask(ConfigRepository source) {
        this.source = source;
    }
}
