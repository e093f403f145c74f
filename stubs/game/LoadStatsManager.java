// Stand-in for the game SDK's load statistics (package game): keeps whether the game started and in which process mode; the stats server is not rebuilt.
package game;

public class LoadStatsManager {
    public boolean multiProcess;
    public boolean started;

    public void report(boolean success) {
    }
}
