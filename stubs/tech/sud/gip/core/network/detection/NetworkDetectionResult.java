// Stand-in for the game SDK's network detection (tech.sud.gip.core.network.detection): the outcome of a detection.
package tech.sud.gip.core.network.detection;

import java.util.List;

public class NetworkDetectionResult {
    public int code;
    public String msg;
    public List<NetworkDetectionStep> stepList;
}
