// Stand-in for the bridge library's posted owner message (package tasks): kind 2 runs the owner's step.
package tasks;

import app.bridge.TaskRunner;

public final class OwnerMessage implements Runnable {
    private final Object owner;
    private final int kind;

    public OwnerMessage(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((TaskRunner) owner).runStep();
        }
    }
}
