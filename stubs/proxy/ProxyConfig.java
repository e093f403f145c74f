// Stand-in for the game SDK's load config (package proxy): what the app gave when loading the game.
package proxy;

public class ProxyConfig {
    public String authorizationSecret;
}
