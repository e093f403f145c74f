// Stand-in for the game SDK's launchers' common part (package gameruntime): the game engine is not rebuilt; a launch keeps the game it was given and answers 0, or -1 without a game path.
package gameruntime;

import game.LoadStatsManager;

import tech.sud.gip.core.GameInfo;

public abstract class BaseLauncher implements GameLauncher {
    public LoadStatsManager statsManager;
    public GameInfo launchedGame;
    public String launchedPath;

    @Override
    public void setStatsManager(LoadStatsManager statsManager) {
        this.statsManager = statsManager;
    }

    @Override
    public LaunchResult launch(GameInfo gameInfo, String gamePath) {
        if (gamePath == null || gamePath.isEmpty()) {
            return new LaunchResult(-1, "game path is empty");
        }
        launchedGame = gameInfo;
        launchedPath = gamePath;
        return new LaunchResult(0, "success");
    }
}
