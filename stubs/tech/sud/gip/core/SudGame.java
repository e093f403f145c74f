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
    private final ISudFSMMG fsmMG;
    /** The app's answer to each request or state, by its name ("fail:" before a failure). */
    public final Map<String, String> replies = new LinkedHashMap<>();
    /** The states the app sent, each as {state, dataJson}. */
    public final List<String[]> received = new ArrayList<>();
    public boolean destroyed;

    SudGame(Activity activity, ISudFSMMG fsmMG) {
        this.view = new View(activity);
        this.fsmMG = fsmMG;
        // Once loaded, the game asks the app for its view info and config.
        ThreadUtils.postUITask(() -> {
            fsmMG.onGetGameViewInfo(handle("view_info"), "{}");
            fsmMG.onGetGameCfg(handle("config"), "{}");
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
        fsmMG.onGameStateChange(handle(state), state, dataJson);
    }

    /** The game reports a player's state. */
    public void reportPlayerState(String playerId, String state, String dataJson) {
        fsmMG.onPlayerStateChange(handle(state), playerId, state, dataJson);
    }

    @Override
    public View getGameView() {
        return view;
    }

    @Override
    public void destroyMG() {
        destroyed = true;
    }

    @Override
    public void notifyStateChange(String state, String dataJson) {
        received.add(new String[] {state, dataJson});
    }
}
