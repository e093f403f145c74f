// Stand-in for WorkManager's schedulers helper (package work): hands the specs due for scheduling to every scheduler.
package work;

import androidx.work.impl.WorkDatabase;

import java.util.List;

import workconfig.WorkConfig;

public final class WorkSchedulers {
    private WorkSchedulers() {}

    /** Marks the enqueued, unscheduled specs (up to the limit) scheduled, then gives them to each scheduler. */
    public static void schedule(WorkConfig config, WorkDatabase db, List<WorkScheduler> schedulers) {
        List<String> eligible;
        db.getWritableDatabase().beginTransaction();
        try {
            eligible = db.eligibleForScheduling(config.maxSchedulerLimit);
            long now = System.currentTimeMillis();
            for (String id : eligible) {
                db.markScheduled(id, now);
            }
            db.getWritableDatabase().setTransactionSuccessful();
        } finally {
            db.getWritableDatabase().endTransaction();
        }
        if (eligible.isEmpty()) {
            return;
        }
        String[] ids = eligible.toArray(new String[0]);
        // Every scheduler gets this limited list; WorkManager gives schedulers without limited
        // slots all eligible specs.
        for (WorkScheduler scheduler : schedulers) {
            scheduler.schedule(ids);
        }
    }
}
