// Stand-in for the game SDK's state handler (package fsmhandle): keeps the last outcome and data it is told.
package fsmhandle;

import fsm.StateNotifier;

import org.json.JSONObject;

public class GameStateHandler implements StateNotifier {
    public String lastResult;
    public JSONObject lastData;

    @Override
    public void notifyState(String result, JSONObject data) {
        lastResult = result;
        lastData = data;
    }
}
