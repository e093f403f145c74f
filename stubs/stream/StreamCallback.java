// Stand-in for the game SDK's AI module (package stream): receives each streamed event, or the error JSON.
package stream;

public interface StreamCallback {
    void onResult(String data);
}
