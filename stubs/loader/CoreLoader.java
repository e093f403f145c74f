// Stand-in for the game SDK's core loader (package loader): loads an installed core from its folder.
package loader;

import java.io.File;

import coreevents.CoreLoadListener;

public final class CoreLoader {
    /** The folder of the core loaded last, or null. */
    public File loaded;

    /** A core folder with files in it loads; anything else fails with -1. */
    public void load(File coreDir, CoreLoadListener listener) {
        String[] files = coreDir.list();
        if (files == null || files.length == 0) {
            listener.onFailure(-1, "core not found:" + coreDir);
            return;
        }
        loaded = coreDir;
        listener.onSuccess();
    }
}
