// Stand-in for the game SDK's network detection (package probe): one probe, its HTTP call and the listener that gets its answer.
package probe;

import detection.WebSocketProbeListener;

import okhttp3.Call;

public final class ProbeRequest {
    public final Call call;
    public final WebSocketProbeListener listener;

    public ProbeRequest(Call call, WebSocketProbeListener listener) {
        this.call = call;
        this.listener = listener;
    }
}
