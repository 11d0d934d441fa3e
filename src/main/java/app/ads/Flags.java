/*
 * Declares the known flags as constants and keeps a map of set values by key; get returns a set
 * value and otherwise falls back to the flag's default.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The flags the library reads, and the values set for their keys.
 */
public final class Flags {
    public static final Flag applyNpaDecision = new Flag("ads.npa.apply_decision", Boolean.TRUE);
    public static final Flag skipNpaDecision = new Flag("ads.npa.skip_decision", Boolean.FALSE);
    /** Adapters whose API version is below this value are shown without a context. */
    public static final Flag legacyShowVersion = new Flag("ads.mediation.legacy_show_version", 3);

    public final Map<String, Object> values = new HashMap<>();

    /**
     * Answers the value set for the flag's key, else the flag's default.
     */
    public Object get(Flag flag) {
        // This uses containsKey rather than a null check, so a key set to null returns null, not
        // the default.
        return this.values.containsKey(flag.key) ? this.values.get(flag.key) : flag.defaultValue;
    }
}
