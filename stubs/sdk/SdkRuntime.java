// Stand-in for the game SDK's runtime state (package sdk): the application context, the language and the remote config given at init.
package sdk;

import android.content.Context;
import common.RemoteConfig;

public final class SdkRuntime {
    private SdkRuntime() {}

    public static class ConfigHolder {
        public RemoteConfig uknwwagn;

        public ConfigHolder(RemoteConfig config) {
            uknwwagn = config;
        }
    }

    public static volatile Context appContext;
    public static volatile String languageCode = "en-US";
    /** Null until the SDK has its remote config. */
    public static volatile ConfigHolder configHolder;

    public static RemoteConfig.LoadingTexts getLoadingTexts() {
        ConfigHolder holder = configHolder;
        return holder == null || holder.uknwwagn == null ? null : holder.uknwwagn.loadingTexts;
    }
}
