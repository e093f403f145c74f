// Stand-in for the game SDK's network layer (package http): the shared HTTP client and the headers every request
// carries.
package http;

import android.os.Build;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpHelper {
    private HttpHelper() {}

    public static final OkHttpClient client = new OkHttpClient();

    public static void applyCommonHeaders(Request.Builder builder) {
        builder.header("X-Sdk-Platform", "android")
                .header("X-Os-Version", String.valueOf(Build.VERSION.SDK_INT));
    }
}
