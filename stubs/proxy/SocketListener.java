// Stand-in for the game SDK's socket listener (package proxy): keeps the messages the game's web socket receives for the proxy.
package proxy;

import java.util.ArrayList;
import java.util.List;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class SocketListener extends WebSocketListener {
    public final GameProxy proxy;
    public final List<String> messages = new ArrayList<>();

    public SocketListener(GameProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        synchronized (messages) {
            messages.add(text);
        }
    }
}
