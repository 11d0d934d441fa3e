/*
 * Writes warnings to the Android log, always under the same fixed tag.
 */
package prefs;

import android.util.Log;

/**
 * The settings' log, under one tag.
 */
public final class SettingsLog {
    public static final String TAG = "AdSettings";

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
