// Stand-in for the game SDK's wrapper (tech.sud.gip.SudGIPWrapper): turns each state's JSON into its model and calls the app's listener.
package tech.sud.gip.SudGIPWrapper.decorator;

import tech.sud.gip.SudGIPWrapper.state.SudGIPMGState;
import tech.sud.gip.SudGIPWrapper.utils.SudJsonUtils;
import tech.sud.gip.core.ISudFSMMG;
import tech.sud.gip.core.ISudFSMStateHandle;

public class SudFSMMGDecorator implements ISudFSMMG {
    private SudFSMMGListener listener;

    public void setSudFSMMGListener(SudFSMMGListener listener) {
        this.listener = listener;
    }

    /** The game is gone: its later reports reach no listener. */
    public void destroyMG() {
        listener = null;
    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameViewInfo(handle, dataJson);
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameCfg(handle, dataJson);
    }

    @Override
    public void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        SudFSMMGListener l = listener;
        if (l == null) {
            handle.success(SudFSMMGListener.SUCCESS);
            return;
        }
        switch (state) {
            case SudGIPMGState.MG_COMMON_SELF_CLICK_JOIN_BTN:
                l.onGameMGCommonSelfClickJoinBtn(handle, SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonSelfClickJoinBtn.class));
                break;
            case SudGIPMGState.MG_COMMON_SELF_CLICK_GAME_SETTLE_CLOSE_BTN:
                l.onGameMGCommonSelfClickGameSettleCloseBtn(handle, SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonSelfClickGameSettleCloseBtn.class));
                break;
            case SudGIPMGState.MG_COMMON_SELF_CLICK_GAME_SETTLE_AGAIN_BTN:
                l.onGameMGCommonSelfClickGameSettleAgainBtn(handle, SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonSelfClickGameSettleAgainBtn.class));
                break;
            // Any other state, mg_common_game_state included, is answered with success here and
            // never reaches the listener; the SDK's wrapper parses many more states, and routes
            // mg_common_game_state to onGameMGCommonGameState.
            default:
                handle.success(SudFSMMGListener.SUCCESS);
        }
    }

    @Override
    public void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        SudFSMMGListener l = listener;
        if (l != null && SudGIPMGState.MG_COMMON_PLAYER_IN.equals(state)) {
            l.onPlayerMGCommonPlayerIn(handle, userId, SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonPlayerIn.class));
        } else if (l != null && SudGIPMGState.MG_COMMON_PLAYER_PLAYING.equals(state)) {
            l.onPlayerMGCommonPlayerPlaying(handle, userId, SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonPlayerPlaying.class));
        } else {
            handle.success(SudFSMMGListener.SUCCESS);
        }
    }
}
