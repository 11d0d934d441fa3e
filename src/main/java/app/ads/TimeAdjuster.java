/*
 * Converts 90 kHz clock ticks to microseconds and shifts them by a fixed offset.
 */
package app.ads;

/**
 * Turns 90 kHz stream clock values into microseconds on the player's time line.
 */
public final class TimeAdjuster {
    private final long offsetUs;

    /**
     * @param offsetUs added to every adjusted value
     */
    public TimeAdjuster(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public long adjust(long clock90kHz) {
        // Multiplying before dividing keeps precision; e.g. 90000 ticks give 9,000,000 / 9 =
        // 1,000,000 µs, plus the offset.
        return clock90kHz * 100 / 9 + offsetUs;
    }
}
