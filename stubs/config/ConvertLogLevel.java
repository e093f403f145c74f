// Stand-in for the attribution SDK (config): the event client's log level.
package config;

public final class ConvertLogLevel {
    public ConvertLogLevel(int level, byte flags) {
    }
}
