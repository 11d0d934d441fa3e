/*
 * A StreamSink that pairs a SinkKey and its length with an upstream sink, all fixed at
 * construction.
 */
package app.ads;

/**
 * A sink over an upstream sink, with its key and the key's length.
 */
public final class KeyedSink implements StreamSink {
    public final SinkKey key;
    public final int keyLength;
    public final StreamSink upstream;

    public KeyedSink(SinkKey key, int keyLength, StreamSink upstream) {
        this.key = key;
        this.keyLength = keyLength;
        this.upstream = upstream;
    }
}
