/*
 * Immutable pair of a string key and an untyped default value, read through Flags.get.
 */
package app.ads;

/**
 * A configuration value under its key, with the value it has when none is set.
 */
public final class Flag {
    public final String key;
    public final Object defaultValue;

    public Flag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
