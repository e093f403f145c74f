// Stand-in for the game SDK's web socket (package socket): connects to the socket URL of the SDK's config with okhttp; the game's server is not rebuilt.
package socket;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import proxy.SocketListener;

import tech.sud.gip.core.ISudFSMMG;
import tech.sud.logger.LogUtils;

public class GameWebSocket {
    public final String tag = "SudGIPWebSocket";
    public final AtomicBoolean running = new AtomicBoolean(false);
    private final String url;
    private final SocketListener listener;

    public GameWebSocket(String url, Object sessionConfig, ISudFSMMG callbacks, SocketListener listener) {
        this.url = url;
        this.listener = listener;
    }

    /** Opens the socket; without a URL in the config there is nothing to connect to. */
    public void start() {
        if (url == null || url.isEmpty()) {
            LogUtils.file(tag, "start: no socket url");
            return;
        }
        new OkHttpClient().newWebSocket(new Request.Builder().url(url).build(), listener);
    }
}
