// Stand-in for the game SDK's AI module (package callback): a result callback, success or error.
package callback;

public interface AiCallback {
    void success(Object obj);

    void error(Object obj, String message);
}
