// Stand-in for the game SDK's core manager (package core): where the game core is installed.
package core;

import java.io.File;

public final class GameCoreManager {
    public static final String TAG = "SudGameCoreManager";
    /** The folder holding the installed core. */
    public final File coreConfig;

    public GameCoreManager(File coreConfig) {
        this.coreConfig = coreConfig;
    }
}
