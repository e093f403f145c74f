// Stand-in for the game SDK's Unity engine loader (package unityengine): the engine is not rebuilt; it reports each load done.
package unityengine;

import callback.EngineLoadCallback;

public class UnityEngineLoader {
    public void loadEngine(int engine, long mgId, String version, EngineLoadCallback callback) {
        callback.onSuccess();
    }
}
