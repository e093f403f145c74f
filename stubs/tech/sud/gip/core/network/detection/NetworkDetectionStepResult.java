// Stand-in for the game SDK's network detection (tech.sud.gip.core.network.detection): one step's code and message.
package tech.sud.gip.core.network.detection;

public class NetworkDetectionStepResult {
    public int code;
    public String msg;

    public NetworkDetectionStepResult copy() {
        NetworkDetectionStepResult c = new NetworkDetectionStepResult();
        c.code = code;
        c.msg = msg;
        return c;
    }
}
