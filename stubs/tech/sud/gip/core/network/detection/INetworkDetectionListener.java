// Stand-in for the game SDK's network detection (tech.sud.gip.core.network.detection): told the detection's result.
package tech.sud.gip.core.network.detection;

public interface INetworkDetectionListener {
    void onCompleted(NetworkDetectionResult result);
}
