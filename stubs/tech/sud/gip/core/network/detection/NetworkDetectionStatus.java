// Stand-in for the game SDK's network detection (tech.sud.gip.core.network.detection): a step's state.
package tech.sud.gip.core.network.detection;

public enum NetworkDetectionStatus {
    WAITING,
    COMPLETED
}
