// Stand-in for the game SDK (tech.sud.gip): init refuses the app's credentials (nothing here can verify them); loadMG loads a game whose view is a plain View.
package tech.sud.gip.core;

import android.app.Activity;
import android.text.TextUtils;

import tech.sud.gip.base.ThreadUtils;

public final class SudGIP {
    private SudGIP() {}

    /** Answers on the main thread. The platform checks appId and appKey; this stand-in refuses every pair. */
    public static void initSDK(SudInitSDKParamModel param, ISudListenerInitSDK listener) {
        final boolean empty = TextUtils.isEmpty(param.appId) || TextUtils.isEmpty(param.appKey);
        ThreadUtils.postUITask(() -> listener.onFailure(empty ? 1001 : 1002,
                empty ? "appId or appKey is empty" : "appId and appKey were not verified"));
    }

    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long mgId,
                                    String language, ISudFSMMG fsmMG) {
        // Every argument but activity and fsmMG is ignored here, so each call gives the same kind
        // of game; the real SDK loads the game that mgId names.
        return new SudGame(activity, fsmMG);
    }
}
