/*
 * Work that is handed an SQLiteDatabase to run against and returns nothing.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;

/**
 * Work to run on an open database.
 */
public interface DatabaseTask {
    void execute(SQLiteDatabase database);
}
