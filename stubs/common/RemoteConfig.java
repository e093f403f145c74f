// Stand-in for the game SDK's remote config (package common): the parts the server sends for speech recognition and loading texts.
package common;

import sdk.LocalizedText;
import tech.sud.gip.core.model.VolcCfg;

public class RemoteConfig {
    public static class AsrEntry {
        public VolcCfg tupbxvnn;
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
