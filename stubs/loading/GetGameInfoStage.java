// Stand-in for the game SDK's game-info stage (package loading): keeps the game info the server gives; the game server is not rebuilt.
package loading;

import app.loader.TypeTaggedHandler;

import engine.EngineLoaders;

import tech.sud.gip.core.GameInfo;

public class GetGameInfoStage extends LoadingStage {
    public static final String TAG = "SudGameLoadingStageGetMGInfo";

    /** The loading model it reports to (a TypeTaggedHandler over a LoadingModel). */
    public final TypeTaggedHandler listener;
    public final EngineLoaders engineLoaders;
    public GameInfo gameInfo;
    public boolean cancelled;

    public GetGameInfoStage(TypeTaggedHandler listener, EngineLoaders engineLoaders) {
        this.listener = listener;
        this.engineLoaders = engineLoaders;
    }

    @Override
    public void start(GameInfo gameInfo, Object loadConfig, Object loadContext) {
    }
}
