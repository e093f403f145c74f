package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs MainActivity under Robolectric and sends what the command line gives,
 * in order, as Dart would. Steps are separated by "--":
 *   CHANNEL METHOD [JSON]      a method call
 *   message CHANNEL JSON       a message on a message channel
 *   view TYPE [JSON]           the creation of a platform view
 */
public final class Start {
    public static void main(String[] args) {
        System.setProperty("start.args", String.join("\u0001", args));
        Result result = JUnitCore.runClasses(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
