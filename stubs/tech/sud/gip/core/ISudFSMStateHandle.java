// Stand-in for the game SDK (tech.sud.gip): the handle through which the app answers one request or state of the game.
package tech.sud.gip.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}
