// Stand-in for the game SDK's network detection (tech.sud.gip.core.network.detection): one probed address's state and result.
package tech.sud.gip.core.network.detection;

public class NetworkDetectionStep {
    public NetworkDetectionStatus status = NetworkDetectionStatus.WAITING;
    public NetworkDetectionStepResult result;

    /** A copy sharing no objects with this step. */
    public NetworkDetectionStep deepCopy() {
        NetworkDetectionStep c = new NetworkDetectionStep();
        c.status = status;
        c.result = result == null ? null : result.copy();
        return c;
    }
}
