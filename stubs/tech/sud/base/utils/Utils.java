// Stand-in for the game SDK's base utils (tech.sud.base.utils): the running application, as Android's ActivityThread gives it.
package tech.sud.base.utils;

import android.app.Application;

public final class Utils {
    private static Application app;

    private Utils() {}

    public static synchronized Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return app;
    }
}
