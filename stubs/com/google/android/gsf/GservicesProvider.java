// Stand-in for the Google services settings provider (content://com.google.android.gsf.gservices), absent here.
package com.google.android.gsf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps key/value rows; a query answers the row of each key in its selection arguments.
 */
public class GservicesProvider extends ContentProvider {
    private final Map<String, String> rows = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
        for(String key: selectionArgs) {
            if(rows.containsKey(key)) {
                cursor.addRow(new Object[]{key, rows.get(key)});
            }
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String key = values.getAsString("key");
        rows.put(key, values.getAsString("value"));
        return Uri.withAppendedPath(uri, key);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
