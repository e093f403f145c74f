/*
 * One step, run on the main thread after each delay of a loop.
 */
package app.bridge;

/** The owner of a delay loop: its step runs on the main thread after each delay. */
public interface TaskRunner {
    void runStep();
}
