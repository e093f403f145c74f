// Stand-in for the game SDK's gate-token refresher (package socket): fetches the web socket's gate token from the gate URL of the SDK's config.
package socket;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;
import tech.sud.gip.logger.SudLogger;

public class GateTokenRefresher {
    /** Told the token fetched, or null with the reason when the fetch failed. */
    public interface Listener {
        void onGateToken(String token, String error);
    }

    public final String tag = "SudGIPWebSocket";
    private final OkHttpClient client = new OkHttpClient();
    private final String gateUrl;
    private final Listener listener;

    public GateTokenRefresher(String gateUrl, Listener listener) {
        this.gateUrl = gateUrl;
        this.listener = listener;
    }

    /** GETs the gate URL; the reply's data.gate_token is the token. */
    public void fetchGateToken() {
        client.newCall(new Request.Builder().url(gateUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SudLogger.e(tag, "getGateToken failed: " + e);
                listener.onGateToken(null, String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    listener.onGateToken(new JSONObject(r.body().string()).getJSONObject("data").getString("gate_token"), null);
                } catch (Exception e) {
                    SudLogger.e(tag, "getGateToken bad reply: " + e);
                    listener.onGateToken(null, String.valueOf(e));
                }
            }
        });
    }
}
