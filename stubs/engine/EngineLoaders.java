// Stand-in for the game SDK's engine loader set (package engine): the standard and the Unity engine loaders.
package engine;

import standardengine.StandardEngineLoader;
import unityengine.UnityEngineLoader;

public class EngineLoaders {
    public final Object standardLoader = new StandardEngineLoader();
    public final Object unityLoader = new UnityEngineLoader();
}
