/*
 * Sends error messages, and warnings with their throwable, to the Android log under one fixed tag.
 */
package app.ads;

import android.util.Log;

/**
 * The ad library's log, under one tag.
 */
public final class AdLog {
    public static final String TAG = "Ads";

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
