// Stand-in for Room's InvalidationTracker (package tracking): triggers mark changed tables in room_table_modification_log; a refresh tells the observers.
package tracking;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import maps.SafeIterableMap;

public class TableInvalidationTracker {
    private static final String[] OPS = {"UPDATE", "DELETE", "INSERT"};

    public final TrackedDatabase database;
    private final String[] tables;
    /** Set by a refresh request, cleared by the refresh that runs. */
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final SafeIterableMap<TableObserverEntry.Observer, TableObserverEntry> observerMap = new SafeIterableMap<>();
    public SQLiteStatement cleanupStatement;
    private boolean initialized;

    /** Table ids are the tables' positions in {@code tables}. */
    public TableInvalidationTracker(TrackedDatabase database, String... tables) {
        this.database = database;
        this.tables = tables;
    }

    /** Creates the modification log and the cleanup statement once (a closed database throws). */
    public synchronized boolean ensureInitialization() {
        // Room's tracker returns false while the database is closed; this stub never checks that
        // and always returns true.
        if (!initialized) {
            SQLiteDatabase db = database.writableDatabase();
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            initialized = true;
        }
        return true;
    }

    /** Watches the named tables: each gets a log row and triggers that mark it invalidated on change. */
    public void addObserver(TableObserverEntry.Observer observer, String... names) {
        ensureInitialization();
        int[] ids = new int[names.length];
        SQLiteDatabase db = database.writableDatabase();
        for (int i = 0; i < names.length; i++) {
            // An unknown name gives id -1 here with no check, where Room throws
            // IllegalArgumentException; names also match case-sensitively here, unlike Room.
            ids[i] = Arrays.asList(tables).indexOf(names[i]);
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)", new Object[] {ids[i]});
            for (String op : OPS) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + names[i] + "_" + op
                        + "` AFTER " + op + " ON `" + names[i] + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = "
                        + ids[i] + " AND invalidated = 0; END");
            }
        }
        observerMap.putIfAbsent(observer, new TableObserverEntry(observer, ids, names));
    }
}
