// Stand-in for the game SDK's engine load callback (package callback): kind 2 ends the game-info stage of the handler it holds.
package callback;

import app.loader.TypeTaggedHandler;

import loading.GetGameInfoStage;

public class EngineLoadCallback {
    private final TypeTaggedHandler owner;

    public EngineLoadCallback(int kind, TypeTaggedHandler owner) {
        this.owner = owner;
    }

    /** The engine is ready: the stage is done, unless it was cancelled meanwhile. */
    public void onSuccess() {
        GetGameInfoStage stage = (GetGameInfoStage) owner.target;
        if (!stage.cancelled) {
            stage.listener.onLoadingStep(1);
        }
    }
}
