// Stand-in for the game SDK's network detector (package detection): probes each address over HTTP and gathers the steps' results into one NetworkDetectionResult.
package detection;

import java.util.ArrayList;
import java.util.List;

import app.loader.TypeTaggedHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import probe.ProbeRequest;
import tech.sud.gip.base.ThreadUtils;
import tech.sud.gip.core.network.detection.INetworkDetectionFuture;
import tech.sud.gip.core.network.detection.INetworkDetectionListener;
import tech.sud.gip.core.network.detection.NetworkDetectionResult;
import tech.sud.gip.core.network.detection.NetworkDetectionStep;

public final class NetworkDetector {
    /** One DetectionStepRunner per probed address. */
    public final ArrayList<Object> steps = new ArrayList<>();
    public INetworkDetectionListener listener;
    public DetectionTask pendingRequest;
    public int completedCount;
    public int totalCount;
    /** The last completed detection's result. */
    public NetworkDetectionResult lastResult;
    private final OkHttpClient client;

    public NetworkDetector(OkHttpClient client) {
        this.client = client;
    }

    /** Probes each address; the calls start on the main thread's next turn, so a prompt cancel stops them. */
    public INetworkDetectionFuture detect(List<String> urls, INetworkDetectionListener resultListener) {
        final DetectionTask task = new DetectionTask(resultListener, this);
        pendingRequest = task;
        listener = task;
        steps.clear();
        completedCount = 0;
        totalCount = urls.size();
        for (String url : urls) {
            DetectionStepRunner runner = new DetectionStepRunner(new NetworkDetectionStep());
            steps.add(runner);
            task.requests.add(new ProbeRequest(client.newCall(new Request.Builder().url(url).build()),
                    new WebSocketProbeListener(this, task, url, runner)));
        }
        ThreadUtils.postUITask(task::start);
        return new TypeTaggedHandler(0, task);
    }

    public void onDetectionCompleted(NetworkDetectionResult result) {
        lastResult = result;
    }
}
