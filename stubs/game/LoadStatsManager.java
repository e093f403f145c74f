// Stand-in for the game SDK's load statistics (package game): keeps whether the game started, in which process mode, and each report made; the stats server is not rebuilt.
package game;

import java.util.ArrayList;
import java.util.List;

import tech.sud.logger.LogUtils;

public class LoadStatsManager {
    public boolean multiProcess;
    public boolean started;
    /** The success flag of each report, in order. */
    public final List<Boolean> reports = new ArrayList<>();

    public void report(boolean success) {
        reports.add(success);
        LogUtils.file("LoadGameStatsManager", "report success=" + success + " started=" + started + " multiProcess=" + multiProcess);
    }
}
