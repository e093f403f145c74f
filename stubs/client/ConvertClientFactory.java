// Stand-in for the attribution SDK (client): makes the event client, whose common params are made on first use.
package client;

import android.content.Context;

import org.json.JSONObject;

import kotlin.LazyKt;

public final class ConvertClientFactory {
    private ConvertClientFactory() {}

    public static final class Client {
        /** A kotlin.Lazy of the client's common params (a JSONObject). */
        public final Object commonParamsLazy = LazyKt.lazy(JSONObject::new);
    }

    public static Client create(Context context, ConvertClientConfig config) {
        return new Client();
    }
}
