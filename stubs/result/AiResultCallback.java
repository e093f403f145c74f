// Stand-in for the game SDK's AI module (package result): the answer to an AI request, labelled with its request
// id and event.
package result;

public interface AiResultCallback {
    void onSuccess(String requestId, String event, String response);

    void onFailure(String requestId, String event, int code, String message);
}
