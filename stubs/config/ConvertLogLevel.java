// Stand-in for the attribution SDK (config): the event client's log level.
package config;

public final class ConvertLogLevel {
    public final int level;
    public final byte flags;

    public ConvertLogLevel(int level, byte flags) {
        this.level = level;
        this.flags = flags;
    }
}
