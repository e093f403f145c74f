// Stand-in for the game SDK's network detection handle (tech.sud.gip.core.network.detection): cancels a running detection.
package tech.sud.gip.core.network.detection;

public interface INetworkDetectionFuture {
    void cancel();

    boolean isCanceled();
}
