// Stand-in for the game SDK's core manager (package core): told the outcome of the core's download.
package core;

import coreevents.CoreLoadListener;
import tech.sud.logger.LogUtils;

public final class CoreDownloadCallback {
    public final Object manager;

    public CoreDownloadCallback(GameCoreManager manager) {
        this.manager = manager;
    }

    public void notifyFailure(int code, String message, CoreLoadListener listener) {
        LogUtils.file("RealSudGameCoreManager", "core load failure code:" + code + " msg:" + message);
        listener.onFailure(code, message);
    }
}
