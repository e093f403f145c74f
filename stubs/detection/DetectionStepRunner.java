// Stand-in for the game SDK's network detection (package detection): runs one step of a detection.
package detection;

import tech.sud.gip.core.network.detection.NetworkDetectionStep;

public final class DetectionStepRunner {
    public final NetworkDetectionStep step;

    public DetectionStepRunner(NetworkDetectionStep step) {
        this.step = step;
    }
}
