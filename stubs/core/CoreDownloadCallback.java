// Stand-in for the game SDK's core manager (package core): told the outcome of the core's download.
package core;

import app.chat.util.DispatchTask;
import coreevents.CoreLoadListener;
import loader.CoreLoader;
import tech.sud.gip.base.ThreadUtils;
import tech.sud.logger.LogUtils;

public final class CoreDownloadCallback {
    public final Object manager;
    private final CoreLoader loader;
    private final CoreLoadListener listener;

    public CoreDownloadCallback(GameCoreManager manager, CoreLoader loader, CoreLoadListener listener) {
        this.manager = manager;
        this.loader = loader;
        this.listener = listener;
    }

    /** The download finished with this install result (a CoreInstallResult, or null); handled on the main thread. */
    public void onDownloadSuccess(Object installResult) {
        ThreadUtils.postUITask(new DispatchTask(7, this, installResult, loader, listener));
    }

    public void notifyFailure(int code, String message, CoreLoadListener listener) {
        LogUtils.file("RealSudGameCoreManager", "core load failure code:" + code + " msg:" + message);
        listener.onFailure(code, message);
    }
}
