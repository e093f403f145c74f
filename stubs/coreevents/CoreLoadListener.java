// Stand-in for the game SDK's core events (package coreevents): told whether the game core loaded.
package coreevents;

public interface CoreLoadListener {
    void onSuccess();

    void onFailure(int code, String message);
}
