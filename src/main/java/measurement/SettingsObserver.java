/*
 * Sets the shared SettingsCache.invalidated flag on every observed change. Nothing here clears the
 * flag.
 */
package measurement;

import android.database.ContentObserver;

/**
 * Marks the settings cache invalid when the settings change, so the next lookup clears it.
 */
public class SettingsObserver extends ContentObserver {
    public SettingsObserver() {
        // No Handler is given, so onChange is not posted to any particular looper.
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        SettingsCache.invalidated.set(true);
    }
}
