// Stand-in for the attribution SDK (client): the event client's settings.
package client;

import config.ConvertLogLevel;

public final class ConvertClientConfig {
    public ConvertClientConfig(ConvertLogLevel logLevel) {
    }
}
