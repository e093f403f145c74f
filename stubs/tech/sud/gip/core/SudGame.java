// Stand-in for the game SDK (tech.sud.gip): the game app the SDK loads; asks for its config and view info, reports states, keeps what the app sends it.
package tech.sud.gip.core;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tech.sud.gip.base.ThreadUtils;

public final class SudGame implements ISudFSTAPP {
    public final View view;
    public final String userId;
    public final String roomId;
    public final String code;
    public final long gameId;
    public final String language;
    private final ISudFSMMG fsmMG;
    /** The app's answer to each request or state, by its name ("fail:" before a failure). */
    public final Map<String, String> replies = new LinkedHashMap<>();
    /** The states the app sent, each as {state, dataJson}. */
    public final List<String[]> received = new ArrayList<>();
    public boolean destroyed;

    SudGame(Activity activity, String userId, String roomId, String code, long gameId, String language, ISudFSMMG fsmMG) {
        this.view = new View(activity);
        this.userId = userId;
        this.roomId = roomId;
        this.code = code;
        this.gameId = gameId;
        this.language = language;
        this.fsmMG = fsmMG;
        // Once loaded, the game asks the app for its view info and config, then starts.
        ThreadUtils.postUITask(() -> {
            if (!destroyed) {
                fsmMG.onGetGameViewInfo(handle("view_info"), "{}");
                fsmMG.onGetGameCfg(handle("config"), "{}");
                fsmMG.onGameStarted();
            }
        });
    }

    private ISudFSMStateHandle handle(final String name) {
        return new ISudFSMStateHandle() {
            @Override
            public void success(String dataJson) {
                replies.put(name, dataJson);
            }

            @Override
            public void failure(String dataJson) {
                replies.put(name, "fail:" + dataJson);
            }
        };
    }

    /** The game reports a state of its own. */
    public void reportState(String state, String dataJson) {
        if (!destroyed) {
            fsmMG.onGameStateChange(handle(state), state, dataJson);
        }
    }

    /** The game reports a player's state. */
    public void reportPlayerState(String playerId, String state, String dataJson) {
        if (!destroyed) {
            fsmMG.onPlayerStateChange(handle(state), playerId, state, dataJson);
        }
    }

    @Override
    public View getGameView() {
        return view;
    }

    @Override
    public void destroyMG() {
        if (!destroyed) {
            destroyed = true;
            fsmMG.onGameDestroyed();
        }
    }

    @Override
    public void notifyStateChange(String state, String dataJson) {
        if (!destroyed) {
            received.add(new String[] {state, dataJson});
        }
    }
}
