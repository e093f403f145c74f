// Stand-in for the game SDK's server config (package config): where its services are, the speech-recognition entry and the loading texts.
package config;

import model.ModelApiConfig;
import sdk.LocalizedText;
import tech.sud.gip.core.model.VolcCfg;

public class ServerConfig {
    public ModelApiConfig modelApiConfig;

    /** The speech-recognition entry. */
    public static class AsrEntry {
        public VolcCfg volcCfg;
    }

    /** The load-timeout prompt's texts. */
    public static class LoadingTexts {
        public LocalizedText waitTip;
        public LocalizedText waitAction;
        public LocalizedText reloadAction;
    }

    public AsrEntry asrEntry;
    public LoadingTexts loadingTexts;
}
