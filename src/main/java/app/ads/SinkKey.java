/*
 * Holds the key bytes by reference; the constructor does not copy the array.
 */
package app.ads;

/**
 * The key that a KeyedSink is built with.
 */
public final class SinkKey {
    public final byte[] key;

    public SinkKey(byte[] key) {
        this.key = key;
    }
}
