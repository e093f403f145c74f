// Stand-in for the game SDK's game-info listener (tech.sud.gip.core).
package tech.sud.gip.core;

public interface ISudListenerGetMGInfo {
    void onSuccess(GameInfo gameInfo);

    void onFailure(int code, String message);
}
