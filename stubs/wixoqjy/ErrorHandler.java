// Stand-in for a bundled library's error handler (package wixoqjy): keeps the throwables it is handed.
package wixoqjy;

import java.util.ArrayList;
import java.util.List;

public class ErrorHandler {
    public final List<Throwable> handled = new ArrayList<>();

    public void handle(Throwable t) {
        handled.add(t);
    }
}
