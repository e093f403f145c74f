// Stand-in for the game SDK's game launcher (package gameruntime): starts a loaded game from its path.
package gameruntime;

import game.LoadStatsManager;

import tech.sud.gip.core.GameInfo;

public interface GameLauncher {
    void setStatsManager(LoadStatsManager statsManager);

    LaunchResult launch(GameInfo gameInfo, String gamePath);
}
