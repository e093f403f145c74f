// Stand-in for the game SDK's report settings (package report).
package report;

public final class ReportConfig {
    public static String defaultTag = "SudMGP";

    private ReportConfig() {}
}
