// Stand-in for the attribution SDK (client): the event client's settings.
package client;

import config.ConvertLogLevel;

public final class ConvertClientConfig {
    public final ConvertLogLevel logLevel;

    public ConvertClientConfig(ConvertLogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
