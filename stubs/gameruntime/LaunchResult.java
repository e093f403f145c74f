// Stand-in for the game SDK's launch result (package gameruntime): a code (0 success) and its message.
package gameruntime;

public class LaunchResult {
    public final int code;
    public final String message;

    public LaunchResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
