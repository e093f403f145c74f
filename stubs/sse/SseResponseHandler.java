// Stand-in for the game SDK's AI module (package sse): reads a server-sent-event stream and passes each event's data
// to the stream callback; a failed call or an error status reaches it as error JSON.
package sse;

import java.io.BufferedReader;
import java.io.IOException;

import ai.sdk.common.AbstractAiRequest;
import model.RequestContext;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stream.StreamCallback;

public final class SseResponseHandler implements Callback {
    private final RequestContext context;

    public SseResponseHandler(RequestContext context) {
        this.context = context;
    }

    private void emit(String data) {
        StreamCallback c = context.callback.get();
        if (c != null) c.onResult(data);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        emit(AbstractAiRequest.buildErrorJson(-1, context.requestId, String.valueOf(e.getMessage())));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                emit(AbstractAiRequest.buildErrorJson(response.code(), context.requestId, response.message()));
                return;
            }
            // An event is its "data:" lines joined by newlines, ended by a blank line or the stream's end.
            BufferedReader reader = new BufferedReader(body.charStream());
            StringBuilder data = null;
            for (String line = reader.readLine(); ; line = reader.readLine()) {
                if (line == null || line.isEmpty()) {
                    if (data != null) emit(data.toString());
                    data = null;
                    if (line == null) break;
                } else if (line.startsWith("data:")) {
                    String part = line.substring(5).startsWith(" ") ? line.substring(6) : line.substring(5);
                    data = data == null ? new StringBuilder(part) : data.append('\n').append(part);
                }
            }
        }
    }
}
