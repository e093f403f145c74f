// Stand-in for the game SDK's wrapper (tech.sud.gip.SudGIPWrapper): the app's listener of the game, state by state; unhandled states are answered with success.
package tech.sud.gip.SudGIPWrapper.decorator;

import tech.sud.gip.SudGIPWrapper.state.SudGIPMGState;
import tech.sud.gip.core.ISudFSMStateHandle;

public interface SudFSMMGListener {
    String SUCCESS = "{\"ret_code\":0,\"ret_msg\":\"success\"}";

    void onGameStarted();

    void onGameDestroyed();

    void onExpireCode(ISudFSMStateHandle handle, String dataJson);

    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);

    /**
     * Only the SDK's wrapper calls this; the stub decorator answers this state itself.
     */
    default void onGameMGCommonGameState(ISudFSMStateHandle handle, SudGIPMGState.MGCommonGameState model) {
        handle.success(SUCCESS);
    }

    default void onGameMGCommonSelfClickJoinBtn(ISudFSMStateHandle handle, SudGIPMGState.MGCommonSelfClickJoinBtn model) {
        handle.success(SUCCESS);
    }

    default void onGameMGCommonSelfClickGameSettleCloseBtn(ISudFSMStateHandle handle, SudGIPMGState.MGCommonSelfClickGameSettleCloseBtn model) {
        handle.success(SUCCESS);
    }

    default void onGameMGCommonSelfClickGameSettleAgainBtn(ISudFSMStateHandle handle, SudGIPMGState.MGCommonSelfClickGameSettleAgainBtn model) {
        handle.success(SUCCESS);
    }

    default void onPlayerMGCommonPlayerIn(ISudFSMStateHandle handle, String userId, SudGIPMGState.MGCommonPlayerIn model) {
        handle.success(SUCCESS);
    }

    default void onPlayerMGCommonPlayerPlaying(ISudFSMStateHandle handle, String userId, SudGIPMGState.MGCommonPlayerPlaying model) {
        handle.success(SUCCESS);
    }
}
