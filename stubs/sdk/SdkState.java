// Stand-in for the game SDK's global settings (package sdk): environment, language, socket URL and the launch flags.
package sdk;

import android.content.Context;
import config.ServerConfig;
import manager.AiManager;

public final class SdkState {
    private SdkState() {}

    /** The server environment (2 test; 3 and 4 development). */
    public static volatile int environment;
    public static volatile String language;
    /** The large-model socket URL from the SDK's config. */
    public static volatile String socketConfig;
    public static volatile boolean unityMultiProcess;
    public static Boolean launchFailed;

    public static boolean isUnityMultiProcess() {
        return unityMultiProcess;
    }

    /** The application context the SDK runs in. */
    public static volatile Context appContext;

    /** The load-timeout texts of the server config, or null without one. */
    public static ServerConfig.LoadingTexts getLoadingTexts() {
        ServerConfig config = AiManager.config == null ? null : (ServerConfig) AiManager.config.serverConfig;
        return config == null ? null : config.loadingTexts;
    }
}
