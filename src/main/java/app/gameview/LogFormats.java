/*
 * Shared timestamp pattern, with a trailing space, used by GameSession.log.
 */
package app.gameview;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class LogFormats {
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy_MM_dd HH:mm:ss.SSS ", Locale.US);
}
