// Stand-in for the game SDK's recognition callback (package callback): told the recognition of the controller it is made for.
package callback;

import agent.AsrController;

public class AsrResultCallback {
    public AsrResultCallback(AsrController controller) {
    }
}
