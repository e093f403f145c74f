// Stand-in for the bridge library's posted owner message (package tasks): kind 2, the one used, runs the owner's step.
package tasks;

import app.bridge.TaskRunner;

public final class OwnerMessage implements Runnable {
    private final Object owner;

    public OwnerMessage(Object owner, Object arg, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((TaskRunner) owner).runStep();
    }
}
