/*
 * An immutable outcome of one window search, built only through the factories or NONE; type
 * decides which of timestamp and position hold meaning.
 */
package app.ads;

/**
 * What a seek in one window found: the target's position, or a timestamp and position to go on
 * searching from.
 */
public final class SearchResult {
    /**
     * FOUND carries only a position, with timestamp UNSET; the two estimates carry both values;
     * NONE carries UNSET and position -1.
     */
    public static final int TYPE_FOUND = 0;
    public static final int TYPE_OVERESTIMATE = 1;
    public static final int TYPE_UNDERESTIMATE = 2;
    public static final int TYPE_NONE = 3;
    /**
     * No timestamp in the window.
     */
    public static final SearchResult NONE = new SearchResult(TYPE_NONE, TimestampReader.UNSET, -1);

    /**
     * Always one of the four TYPE_ constants, since the only constructor is private and every
     * caller in this class passes one.
     */
    public final int type;
    public final long timestamp;
    public final long position;

    /**
     * Being private, the constructor keeps each type tied to the field values its factory gives
     * it.
     */
    private SearchResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }

    public static SearchResult found(long position) {
        return new SearchResult(TYPE_FOUND, TimestampReader.UNSET, position);
    }

    /**
     * Every timestamp in the window is past the target; timestamp is the first of them.
     */
    public static SearchResult overestimate(long timestamp, long position) {
        return new SearchResult(TYPE_OVERESTIMATE, timestamp, position);
    }

    /**
     * Every timestamp in the window is below the target; timestamp is the last of them.
     */
    public static SearchResult underestimate(long timestamp, long position) {
        return new SearchResult(TYPE_UNDERESTIMATE, timestamp, position);
    }
}
