// Stand-in for the game SDK's runtime flags (package gameruntime).
package gameruntime;

public final class RuntimeFlags {
    private RuntimeFlags() {}

    /** Whether the loading view shows each stage's text. */
    public static volatile boolean showStageText = true;
}
