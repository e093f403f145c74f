// Stand-in for the payment SDK's error reporter (package report): logs and keeps the last error reported.
package report;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static volatile Throwable last;

    public static void report(Throwable t) {
        last = t;
        Log.e("ErrorReporter", String.valueOf(t.getMessage()), t);
    }
}
