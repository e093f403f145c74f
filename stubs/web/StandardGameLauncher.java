// Stand-in for the game SDK's standard (web engine) launcher (package web).
package web;

import android.content.Context;
import android.view.ViewGroup;

import gameruntime.BaseLauncher;

import state.StateHandler;

import tech.sud.gip.core.ISudFSMMG;

public class StandardGameLauncher extends BaseLauncher {
    /** Dev mode for the test environments. */
    public static volatile boolean devEnvironment;

    public StandardGameLauncher(Context context, int environment, ISudFSMMG callbacks, ViewGroup container, StateHandler stateHandler) {
    }
}
