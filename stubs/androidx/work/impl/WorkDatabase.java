// Stand-in for WorkManager's database (androidx.work.impl): work specs, their state and when they were scheduled (-1: not yet), in SQLite.
package androidx.work.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class WorkDatabase extends SQLiteOpenHelper {
    public static final int ENQUEUED = 0;

    public WorkDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE WorkSpec (id TEXT PRIMARY KEY, state INTEGER NOT NULL,"
                + " schedule_requested_at INTEGER NOT NULL DEFAULT -1)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds an enqueued spec, or enqueues it again for scheduling. */
    public void enqueue(String id) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("state", ENQUEUED);
        values.put("schedule_requested_at", -1L);
        getWritableDatabase().insertWithOnConflict("WorkSpec", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<String> eligibleForScheduling(int limit) {
        List<String> ids = new ArrayList<>();
        // The limit counts unscheduled rows only; the library's query first subtracts unfinished
        // scheduled work from it and orders by enqueue time.
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT id FROM WorkSpec WHERE state = ? AND schedule_requested_at = -1 LIMIT ?",
                new String[] {String.valueOf(ENQUEUED), String.valueOf(limit)})) {
            while (c.moveToNext()) {
                ids.add(c.getString(0));
            }
        }
        return ids;
    }

    public void markScheduled(String id, long time) {
        ContentValues values = new ContentValues();
        values.put("schedule_requested_at", time);
        getWritableDatabase().update("WorkSpec", values, "id = ?", new String[] {id});
    }
}
