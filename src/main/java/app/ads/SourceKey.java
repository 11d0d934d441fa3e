/*
 * Holds the key bytes by reference; the constructor does not copy the array.
 */
package app.ads;

/**
 * The key that a KeyedSource is built with.
 */
public final class SourceKey {
    public final byte[] key;

    public SourceKey(byte[] key) {
        this.key = key;
    }
}
