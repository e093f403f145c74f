// Stand-in for the speech SDK's recognizer (package recognition): the speech service is not rebuilt; it keeps the config it was started with.
package recognition;

import callback.AsrResultCallback;
import tech.sud.gip.asr.base.Sudif;

public class AsrRecognizer {
    public AsrConfig config;

    public AsrRecognizer(Sudif engine) {
    }

    public void start(AsrConfig config, AsrResultCallback callback) {
        this.config = config;
    }

    public void stop() {
    }
}
