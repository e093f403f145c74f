// Stand-in for the game SDK (tech.sud.gip): a loaded game, as the app drives it.
package tech.sud.gip.core;

import android.view.View;

public interface ISudFSTAPP {
    View getGameView();

    void destroyMG();

    void notifyStateChange(String state, String dataJson);
}
