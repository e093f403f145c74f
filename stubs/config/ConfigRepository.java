// Stand-in for a bundled config library (package config): the source of config loads, over one shared cache.
package config;

public final class ConfigRepository {
    public final ConfigCache cache;

    public ConfigRepository(ConfigCache cache) {
        this.cache = cache;
    }
}
