/*
 * Runs a DatabaseTask on the offline signal database once onSuccess delivers it. A failure to get
 * the database, or an exception from the task, is logged rather than rethrown.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;

public final class OfflineDbCallback implements Callback {
    public final DatabaseTask callback;

    public OfflineDbCallback(DatabaseTask dbRunnable) {
        this.callback = dbRunnable;
    }

    @Override
    public final void onSuccess(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        try {
            this.callback.execute(database);
        } catch (Exception e) {
            Log.error("Error executing function on offline signal database: " + e.getMessage());
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        Log.error("Failed to get offline signal database: " + th.getMessage());
    }
}
