// Stand-in for the game SDK's package processor (package gamepkg): installs downloaded packages.
package gamepkg;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.chat.util.DispatchTask;
import packages.GamePackageManager;
import pkgcallback.PackageCallback;
import pkginfo.GamePackageInfo;

public final class PackageProcessor {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    public final Object manager;

    public PackageProcessor(GamePackageManager manager) {
        this.manager = manager;
    }

    /** The package file finished downloading: it is installed on a worker thread. */
    public void onDownloadSuccess(File file, GamePackageInfo info, PackageCallback callback) {
        WORKER.execute(new DispatchTask(19, this, file, info, callback));
    }
}
