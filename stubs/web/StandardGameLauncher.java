// Stand-in for the game SDK's standard (web engine) launcher (package web): shows the launched game's path on a TextView in the game container.
package web;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import gameruntime.BaseLauncher;
import gameruntime.LaunchResult;

import state.StateHandler;

import tech.sud.gip.core.GameInfo;
import tech.sud.gip.core.ISudFSMMG;

public class StandardGameLauncher extends BaseLauncher {
    /** Dev mode for the test environments. */
    public static volatile boolean devEnvironment;

    public final Context context;
    public final int environment;
    public final ISudFSMMG callbacks;
    public final ViewGroup container;
    public final StateHandler stateHandler;

    public StandardGameLauncher(Context context, int environment, ISudFSMMG callbacks, ViewGroup container, StateHandler stateHandler) {
        this.context = context;
        this.environment = environment;
        this.callbacks = callbacks;
        this.container = container;
        this.stateHandler = stateHandler;
    }

    @Override
    public LaunchResult launch(GameInfo gameInfo, String gamePath) {
        LaunchResult result = super.launch(gameInfo, gamePath);
        if (result.code == 0 && container != null) {
            TextView gameView = new TextView(context);
            gameView.setText(gamePath);
            container.addView(gameView);
        }
        return result;
    }
}
