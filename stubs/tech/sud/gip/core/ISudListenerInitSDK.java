// Stand-in for the game SDK (tech.sud.gip): the answer to SudGIP.initSDK.
package tech.sud.gip.core;

public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int errCode, String errMsg);
}
