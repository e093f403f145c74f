// Stand-in for the game SDK's Unity engine loader (package unityengine): the engine is not rebuilt; it keeps each load asked of it and reports it loaded.
package unityengine;

import callback.EngineLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class UnityEngineLoader {
    /** Each load asked, as {engine, mgId, version}. */
    public final List<Object[]> loads = new ArrayList<>();

    public void loadEngine(int engine, long mgId, String version, EngineLoadCallback callback) {
        loads.add(new Object[] {engine, mgId, version});
        callback.onSuccess();
    }
}
