// Stand-in for the game SDK's wrapper (tech.sud.gip.SudGIPWrapper): the game's state names and their models.
package tech.sud.gip.SudGIPWrapper.state;

public class SudGIPMGState {
    public static final String MG_COMMON_SELF_CLICK_JOIN_BTN = "mg_common_self_click_join_btn";
    public static final String MG_COMMON_SELF_CLICK_GAME_SETTLE_CLOSE_BTN = "mg_common_self_click_game_settle_close_btn";
    public static final String MG_COMMON_SELF_CLICK_GAME_SETTLE_AGAIN_BTN = "mg_common_self_click_game_settle_again_btn";
    public static final String MG_COMMON_PLAYER_IN = "mg_common_player_in";
    public static final String MG_COMMON_PLAYER_PLAYING = "mg_common_player_playing";

    /**
     * Empty in this stub, so nothing is parsed; the SDK's model carries the game's state number.
     */
    public static class MGCommonGameState {
    }

    public static class MGCommonSelfClickJoinBtn {
        public int seatIndex;
    }

    public static class MGCommonSelfClickGameSettleCloseBtn {
    }

    public static class MGCommonSelfClickGameSettleAgainBtn {
    }

    /**
     * Only isIn is read here; the SDK's model also carries teamId, reason and kickUID, which
     * fromJson drops.
     */
    public static class MGCommonPlayerIn {
        public boolean isIn;
    }

    public static class MGCommonPlayerPlaying {
        public boolean isPlaying;
    }
}
