// Stand-in for a bundled config library (package config): one config item, by id.
package config;

public final class ConfigItem {
    public final int id;
    public final String value;

    public ConfigItem(int id, String value) {
        this.id = id;
        this.value = value;
    }
}
