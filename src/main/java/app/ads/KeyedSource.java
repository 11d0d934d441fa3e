/*
 * A StreamSource that pairs a SourceKey and its length with an upstream source, all fixed at
 * construction.
 */
package app.ads;

/**
 * A source over an upstream source, with its key and the key's length.
 */
public final class KeyedSource implements StreamSource {
    public final SourceKey key;
    public final int keyLength;
    public final StreamSource upstream;

    public KeyedSource(SourceKey key, int keyLength, StreamSource upstream) {
        this.key = key;
        this.keyLength = keyLength;
        this.upstream = upstream;
    }
}
