// Stand-in for the attribution SDK (tasks): finishes starting the event client off the main thread.
package tasks;

import android.content.Context;

import event.EventReporter;

public final class ConvertInitTask implements Runnable {
    public ConvertInitTask(Context context, int kind) {
    }

    @Override
    public void run() {
        EventReporter.initFinishTime = System.currentTimeMillis();
    }
}
