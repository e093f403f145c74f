// Stand-in for the game SDK's game controller (package game): holds the proxy of the game being loaded.
package game;

import proxy.GameProxy;

public class GameController {
    public final GameProxy proxy;

    public GameController(GameProxy proxy) {
        this.proxy = proxy;
    }
}
