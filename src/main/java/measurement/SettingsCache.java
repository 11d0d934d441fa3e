/*
 * Static, process-wide settings caches, with put writing only while the caller's version is still
 * the current one.
 */
package measurement;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide cache of the Google services settings, guarded by the class lock. values is null
 * until the first lookup; version changes whenever the caches are cleared.
 */
public final class SettingsCache {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    /**
     * These are plain HashMaps, so reads and writes of them need the class lock, as put holds it.
     */
    public static final HashMap<String, Boolean> booleanCache = new HashMap<>();
    public static final HashMap<String, Integer> intCache = new HashMap<>();
    public static final HashMap<String, Long> longCache = new HashMap<>();
    public static final HashMap<String, Float> floatCache = new HashMap<>();
    public static final String[] keyPrefixes = new String[0];
    /**
     * values must be assigned before put runs with a matching version, or values.put throws
     * NullPointerException.
     */
    public static HashMap<String, String> values;
    public static Object version;

    /** Stores a value read under version, unless the cache was cleared since. */
    public static synchronized void put(Object version, String key, String value) {
        // The version check compares references: once version has been replaced with a new object,
        // a put carrying the older one is dropped.
        if(version == SettingsCache.version) {
            values.put(key, value);
        }
    }
}
