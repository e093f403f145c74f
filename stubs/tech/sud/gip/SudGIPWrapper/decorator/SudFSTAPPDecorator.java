// Stand-in for the game SDK's wrapper (tech.sud.gip.SudGIPWrapper): sends the app's states to the loaded game.
package tech.sud.gip.SudGIPWrapper.decorator;

import org.json.JSONException;
import org.json.JSONObject;

import tech.sud.gip.core.ISudFSTAPP;

public class SudFSTAPPDecorator {
    public ISudFSTAPP iSudFSTAPP;

    public void setISudFSTAPP(ISudFSTAPP iSudFSTAPP) {
        this.iSudFSTAPP = iSudFSTAPP;
    }

    public void destroyMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.destroyMG();
            iSudFSTAPP = null;
        }
    }

    /** Joins (isIn true) or leaves the game; a seat of -1 lets the game pick. */
    public void notifyAPPCommonSelfInV2(boolean isIn, int seatIndex, boolean isSeatRandom, int teamId) {
        ISudFSTAPP app = iSudFSTAPP;
        if (app == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject().put("isIn", isIn).put("seatIndex", seatIndex)
                    .put("isSeatRandom", isSeatRandom).put("teamId", teamId);
            app.notifyStateChange("app_common_self_in", json.toString());
        } catch (JSONException ignored) {
        }
    }
}
