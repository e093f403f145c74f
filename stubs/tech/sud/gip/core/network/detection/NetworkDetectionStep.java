// Stand-in for the game SDK's network detection (tech.sud.gip.core.network.detection): one probed address.
package tech.sud.gip.core.network.detection;

public class NetworkDetectionStep {
    public String url;
    public NetworkDetectionStatus status = NetworkDetectionStatus.WAITING;
    public NetworkDetectionStepResult result;

    public NetworkDetectionStep(String url) {
        this.url = url;
    }

    /** A copy sharing no objects with this step. */
    public NetworkDetectionStep deepCopy() {
        NetworkDetectionStep c = new NetworkDetectionStep(url);
        c.status = status;
        c.result = result == null ? null : result.copy();
        return c;
    }
}
