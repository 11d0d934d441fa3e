/*
 * Writes varints and raw bytes into a fixed buffer from a starting offset, advancing position as
 * it goes. varintSize predicts a varint's length, so sizes can be computed before anything is
 * written.
 */
package app.ads;

/**
 * Writes protobuf wire data into a byte array from an offset.
 */
public final class OutputWriter {
    /**
     * The field writer over this output, set by the first OutputSink made for it.
     */
    public OutputSink sink;
    private final byte[] buffer;
    public int position;

    public OutputWriter(byte[] buffer, int offset) {
        this.buffer = buffer;
        this.position = offset;
    }

    void writeVarint(long value) {
        // Each byte carries seven bits, low bits first, with the high bit set on every byte but
        // the last; 300 becomes 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            buffer[position++] = (byte) (value & 0x7F | 0x80);
            value >>>= 7;
        }
        buffer[position++] = (byte) value;
    }

    void writeBytes(byte[] bytes) {
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    /**
     * The bytes that writeVarint takes for value; a negative int takes ten.
     */
    static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}
