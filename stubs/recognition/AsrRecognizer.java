// Stand-in for the speech SDK's recognizer (package recognition): the speech service is not rebuilt; it keeps the session it was started with.
package recognition;

import callback.AsrResultCallback;
import tech.sud.gip.asr.base.Sudif;

public class AsrRecognizer {
    public final Sudif engine;
    public AsrConfig config;
    public AsrResultCallback callback;
    public boolean running;

    public AsrRecognizer(Sudif engine) {
        this.engine = engine;
    }

    public void start(AsrConfig config, AsrResultCallback callback) {
        this.config = config;
        this.callback = callback;
        running = true;
    }

    public void stop() {
        running = false;
    }
}
