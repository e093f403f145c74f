// Stand-in for the game SDK's speech session (package speech): its delayed start task and the language its recognition runs in.
package speech;

public class AsrSession {
    public String language;
    /** The posted start, cleared once it has run. */
    public Runnable startTask;
    /** The language recognition was started in, or null while not started. */
    public String activeLanguage;

    public static String startArgument(AsrSession session) {
        return session.language;
    }

    public void startASR(String language) {
        activeLanguage = language;
    }
}
