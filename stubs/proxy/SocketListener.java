// Stand-in for the game SDK's socket listener (package proxy): the proxy's listener of the game's web socket.
package proxy;

import okhttp3.WebSocketListener;

public class SocketListener extends WebSocketListener {
    public SocketListener(GameProxy proxy) {
    }
}
