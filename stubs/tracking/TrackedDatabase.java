// Stand-in for Room's database (package tracking): an open SQLite database, its close lock, and queries on it.
package tracking;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import common.SqlQuery;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TrackedDatabase {
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    private final SQLiteDatabase db;

    public TrackedDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** The database is its own open helper here. */
    public TrackedDatabase openHelper() {
        return this;
    }

    public SQLiteDatabase writableDatabase() {
        return db;
    }

    /**
     * Room's query rejects main-thread calls; this stub runs on any thread.
     */
    public Cursor query(SqlQuery query) {
        return db.rawQuery(query.sql, null);
    }
}
