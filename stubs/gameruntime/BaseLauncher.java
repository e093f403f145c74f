// Stand-in for the game SDK's launchers' common part (package gameruntime): the game engine is not rebuilt; a launch answers 0, or -1 without a game path.
package gameruntime;

import game.LoadStatsManager;

import tech.sud.gip.core.GameInfo;

public abstract class BaseLauncher implements GameLauncher {
    @Override
    public void setStatsManager(LoadStatsManager statsManager) {
    }

    @Override
    public LaunchResult launch(GameInfo gameInfo, String gamePath) {
        return gamePath == null || gamePath.isEmpty() ? new LaunchResult(-1, "game path is empty") : new LaunchResult(0, "success");
    }
}
