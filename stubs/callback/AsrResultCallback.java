// Stand-in for the game SDK's recognition callback (package callback): the controller whose recognition it reports on.
package callback;

import agent.AsrController;

public class AsrResultCallback {
    public final AsrController controller;

    public AsrResultCallback(AsrController controller) {
        this.controller = controller;
    }
}
