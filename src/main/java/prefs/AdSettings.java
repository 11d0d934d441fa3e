/*
 * Reads and writes the npa choice, its time and the enabled flag in one SharedPreferences. Writes
 * use apply, so they show in memory at once and reach disk later.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The ad settings kept in SharedPreferences.
 */
public final class AdSettings {
    private final SharedPreferences preferences;

    public AdSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long getNpaTime() {
        // 0 means no npa time has been stored yet.
        return this.preferences.getLong("npa_time", 0L);
    }

    public void setNpa(int npa) {
        this.preferences.edit().putInt("npa", npa).apply();
    }

    public void setNpaTime(long time) {
        this.preferences.edit().putLong("npa_time", time).apply();
    }

    public boolean isEnabled() {
        // A missing key counts as enabled.
        return this.preferences.getBoolean("enabled", true);
    }
}
