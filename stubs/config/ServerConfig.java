// Stand-in for the game SDK's server config (package config): where its services are.
package config;

import model.ModelApiConfig;

public class ServerConfig {
    public ModelApiConfig modelApiConfig;
}
