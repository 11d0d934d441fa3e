/*
 * Holds the one Context that settings reads go through; it keeps no other state.
 */
package measurement;

import android.content.Context;

/**
 * Reads settings through the content resolver of its context.
 */
public class SettingsReader {
    public final Context context;

    public SettingsReader(Context context) {
        this.context = context;
    }
}
