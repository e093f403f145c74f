// Stand-in for the game SDK's loading stage (package loading): one step of a game's loading, started with what the model holds.
package loading;

import tech.sud.gip.core.GameInfo;

public abstract class LoadingStage {
    public abstract void start(GameInfo gameInfo, Object loadConfig, Object loadContext);
}
