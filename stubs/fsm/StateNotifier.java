// Stand-in for the game SDK's state notifier interface (package fsm): told a state's outcome and its data.
package fsm;

import org.json.JSONObject;

public interface StateNotifier {
    void notifyState(String result, JSONObject data);
}
