// Stand-in for the game SDK's app-side loading proxy (package timer): what the load timeout reads and tells.
package timer;

import sdk.LoadingPanel;

public class LoadTimeoutListener {
    /** The app's loading listener. */
    public interface ProgressListener {
        void onProgress(int progress);

        void onLoadStage(int stage, int retCode, int progress, boolean failed);
    }

    public LoadingPanel loadingPanel;
    /** A progress not yet told to the listener. */
    public boolean progressPending;
    public final ProgressListener progressListener;
    public boolean failureReported;
    public LoadTimeoutTimer timer;

    public LoadTimeoutListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void stopTimer() {
        if (timer != null) {
            timer.stop();
        }
    }

    public void onLoadStage(int stage, int retCode, int progress, boolean failed) {
        progressListener.onLoadStage(stage, retCode, progress, failed);
    }
}
