// Stand-in for the attribution SDK (tasks): its timer tasks; kind 0 sends the queued events, kind 1 reports a play_session while the app is in front.
package tasks;

import event.EventReporter;

import java.util.TimerTask;

import reporter.EventReporterHolder;
import session.PlaySessionTracker;

public final class PlaySessionTask extends TimerTask {
    public final int kind;

    public PlaySessionTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            if (PlaySessionTracker.inBackground) {
                return;
            }
            EventReporter playSession = new EventReporter("play_session", 3);
            playSession.eventVersion = "3";
            playSession.report("Convert:PlaySession");
        }
        EventReporterHolder.dispatch();
    }
}
