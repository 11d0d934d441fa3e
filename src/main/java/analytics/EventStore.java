/*
 * Keeps the analytics upload queue in an SQLite table created when the database is first opened,
 * and hands thread and readiness checks to the owning UploadService. Every access goes through
 * database(), which reuses the helper's writable connection. recordFailure raises the retry count
 * of each listed row inside one transaction, so a batch's failures are all recorded or none are.
 */
package analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The upload queue: an SQLite database whose "queue" table holds the bundles waiting to be sent.
 */
public final class EventStore extends SQLiteOpenHelper {
    private static final String SCHEMA = "CREATE TABLE queue (bundle BLOB NOT NULL, retry_count INTEGER NOT NULL DEFAULT 0)";

    /**
     * The UploadService that built this store; checkThread and checkReady are answered by it.
     */
    public final UploadService host;

    public EventStore(Context context, UploadService host) {
        super(context, "analytics.db", null, 1);
        this.host = host;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SCHEMA);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase database() {
        // SQLiteOpenHelper opens the file on the first call, runs onCreate if the database is new,
        // and returns the same connection on later calls.
        return getWritableDatabase();
    }

    public void checkThread() {
        host.scheduler().checkThread();
    }

    public void checkReady() {
        host.checkReady();
    }

    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    public void endTransaction() {
        database().endTransaction();
    }

    /** Counts one more failed upload on each of the rows, in one transaction. */
    public void recordFailure(List<Long> rowIds) {
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            for(Long rowId: rowIds) {
                // A row id with no matching row updates nothing; an empty list commits an empty
                // transaction.
                db.execSQL("UPDATE queue SET retry_count = retry_count + 1 WHERE rowid = ?", new Object[] {rowId});
            }
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }
}
