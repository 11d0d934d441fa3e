/*
 * Reads from data between position and limit. Raw byte and short reads advance without consulting
 * limit. Tag and varint reads check every byte against limit and throw InvalidProtocolException on
 * truncated or malformed input. CodedReader narrows and restores limit around nested messages,
 * then calls checkLastTagWas to confirm the nested message ended at its limit.
 */
package app.ads;

/**
 * A cursor over a byte array, read up to limit: raw big-endian values for stream parsing, and
 * protobuf varints and tags for message parsing.
 */
public final class ByteReader {
    public byte[] data = CommonUtils.EMPTY_BYTES;
    public int position;
    /**
     * Exclusive end of the readable bytes.
     */
    public int limit;
    private int lastTag;

    public ByteReader() {
    }

    public ByteReader(byte[] data, int position, int limit) {
        this.data = data;
        this.position = position;
        this.limit = limit;
    }

    /**
     * Makes room for length bytes, keeping the array when it is big enough, and rewinds.
     */
    public void reset(int length) {
        if (data.length < length) {
            data = new byte[length];
        }
        position = 0;
        limit = length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skip(int count) {
        position += count;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Big-endian: bytes 0x12 0x34 give 0x1234, which is 4660.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    /**
     * The next protobuf tag, or 0 at the limit. The last tag read is kept for checkLastTagWas.
     */
    public int readTag() throws InvalidProtocolException {
        if (position == limit) {
            return lastTag = 0;
        }
        lastTag = (int) readVarint();
        // A tag is the field number shifted left three bits plus the wire type, and field number 0
        // is invalid.
        if (lastTag >>> 3 == 0) {
            throw new InvalidProtocolException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public long readVarint() throws InvalidProtocolException {
        long value = 0;
        // A varint takes at most ten bytes, at shifts 0, 7 and so on up to 63. For example, bytes
        // 0xAC 0x02 give 44 + 2 * 128 = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            int b = data[checkLeft(1)];
            position++;
            value |= (long) (b & 0x7F) << shift;
            // A signed byte is non-negative exactly when its continuation bit is clear, and a
            // clear bit ends the varint.
            if (b >= 0) {
                return value;
            }
        }
        throw new InvalidProtocolException("Protocol message contained a malformed varint.");
    }

    /**
     * The position, once count more bytes are known to lie before the limit.
     */
    int checkLeft(int count) throws InvalidProtocolException {
        // A negative count, such as a corrupt length varint cast to int, is refused as a
        // truncation.
        if (count < 0 || count > limit - position) {
            throw InvalidProtocolException.truncatedMessage();
        }
        return position;
    }

    /**
     * Refuses input whose last tag read was not value: a message must end at its limit (tag 0), not
     * on an end-group tag.
     */
    public void checkLastTagWas(int value) throws InvalidProtocolException {
        if (lastTag != value) {
            throw new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
        }
    }
}
