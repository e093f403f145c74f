// Stand-in for the game SDK's AI manager (package manager): whether the SDK is initialised, and its config.
package manager;

import com.google.android.gms.internal.play_billing.AiConfigHolder;

public final class AiManager {
    private AiManager() {}

    /** Set once the SDK's initSDK succeeded; its config holds the server config. */
    public static AiConfigHolder config;

    public static final class State {
        private State() {}

        public static boolean initialized;
    }
}
