/*
 * Opens a fresh ByteReader over the whole array on each call; the readers share the bytes but keep
 * separate positions.
 */
package app.ads;

/**
 * Bytes to parse a message from.
 */
public final class InputReader {
    private final byte[] bytes;

    public InputReader(byte[] bytes) {
        this.bytes = bytes;
    }

    public ByteReader newByteReader() {
        return new ByteReader(bytes, 0, bytes.length);
    }
}
