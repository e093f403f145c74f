// Stand-in for the game SDK's network layer (package http): starts a request carrying its request id.
package http;

import java.util.Map;

import network.RequestOptions;
import okhttp3.Request;

public final class ClientFactory {
    private ClientFactory() {}

    public static Request.Builder newRequestBuilder(String requestId, RequestOptions options, Map<String, String> headers) {
        return new Request.Builder().header("X-Request-Id", requestId);
    }
}
