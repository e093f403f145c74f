// Stand-in for the game SDK's network detection (package detection): one detection request (the target of its INetworkDetectionFuture); hands the result on while its callbacks are set.
package detection;

import java.util.ArrayList;

import probe.ProbeRequest;
import tech.sud.gip.core.network.detection.INetworkDetectionListener;
import tech.sud.gip.core.network.detection.NetworkDetectionResult;

public final class DetectionTask implements INetworkDetectionListener {
    public boolean canceled;
    /** The caller's listener. */
    public INetworkDetectionListener resultCallback;
    /** The detector the probes report their steps to; without it a probe's answer is dropped. */
    public NetworkDetector progressCallback;
    public final ArrayList<ProbeRequest> requests = new ArrayList<>();

    public DetectionTask(INetworkDetectionListener resultCallback, NetworkDetector progressCallback) {
        this.resultCallback = resultCallback;
        this.progressCallback = progressCallback;
    }

    /** Starts each probe's call unless cancelled. */
    public void start() {
        for (ProbeRequest request : requests) {
            if (!canceled) {
                request.call.enqueue(request.listener);
            }
        }
    }

    @Override
    public void onCompleted(NetworkDetectionResult result) {
        INetworkDetectionListener callback = resultCallback;
        if (callback != null) {
            callback.onCompleted(result);
        }
    }
}
