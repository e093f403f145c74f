// Stand-in for the game SDK's network probe listener (package detection): one probe's answer, handed on as the SDK's step tasks on the main thread.
package detection;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.chat.util.DispatchTask;
import tech.sud.gip.base.ThreadUtils;

public final class WebSocketProbeListener implements Callback {
    /** Set by the first answer (open or failure) that records the step. */
    public boolean finished;
    public final NetworkDetector tracker;
    private final DetectionTask task;
    private final String key;
    private final DetectionStepRunner runner;

    public WebSocketProbeListener(NetworkDetector tracker, DetectionTask task, String key, DetectionStepRunner runner) {
        this.tracker = tracker;
        this.task = task;
        this.key = key;
        this.runner = runner;
    }

    /** A failed probe: recorded on the main thread unless the detection was cancelled. */
    @Override
    public void onFailure(Call call, IOException e) {
        if (task.progressCallback != null) {
            ThreadUtils.postUITask(new DispatchTask(this, e, key, runner, 5));
        }
    }

    /** Any HTTP answer opens the probe. */
    @Override
    public void onResponse(Call call, Response response) {
        response.close();
        if (task.progressCallback != null) {
            ThreadUtils.postUITask(new DispatchTask(this, response, key, runner, 6));
        }
    }
}
