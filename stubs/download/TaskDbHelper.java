// Stand-in for the downloader plugin's database helper (package download): the task table on SQLite.
package download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps download tasks in a SQLite file, download_tasks.db, at schema version 1; the task table is
 * created on first open.
 */
public final class TaskDbHelper extends SQLiteOpenHelper {
    public TaskDbHelper(Context context) {
        super(context, "download_tasks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE task (_id INTEGER PRIMARY KEY, task_id VARCHAR(256), url TEXT,"
                + " status INTEGER DEFAULT 0, progress INTEGER DEFAULT 0, file_name TEXT, saved_dir TEXT,"
                + " headers TEXT, mime_type VARCHAR(128), resumable TINYINT DEFAULT 0,"
                + " show_notification TINYINT DEFAULT 0, open_file_from_notification TINYINT DEFAULT 0,"
                + " time_created INTEGER DEFAULT 0, save_in_public_storage TINYINT DEFAULT 0,"
                + " allow_cellular TINYINT DEFAULT 1)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
