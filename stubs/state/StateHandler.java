// Stand-in for the game SDK's state handler (package state): keeps the dynamic config and authorization JSON that the game asks for.
package state;

public class StateHandler {
    public static final String TAG = "SudFSMMGStateHandlerImpl";

    public String dynamicConfigJson;
    public String authorizationJson;
}
