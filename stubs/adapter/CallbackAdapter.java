// Stand-in for the game SDK's network layer (package adapter): an HTTP call's callback that hands the outcome to an
// AI response handler (a failed call as -1, an error status as that status).
package adapter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import response.AiResponseHandler;

public final class CallbackAdapter implements Callback {
    private final AiResponseHandler handler;

    public CallbackAdapter(int kind, AiResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handler.onFailure(-1, String.valueOf(e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful()) {
                handler.onSuccess(body != null ? body.string() : "");
            } else {
                handler.onFailure(response.code(), response.message());
            }
        }
    }
}
