/*
 * A static parser that reads the clock base of a program-stream pack header in place, without
 * moving the buffer.
 */
package app.ads;

/**
 * Reads the system clock reference of an MPEG-2 program-stream pack header.
 */
public final class TimestampReader {
    /**
     * Returned when there is no timestamp.
     */
    public static final long UNSET = -9223372036854775807L;

    private TimestampReader() {
    }

    /**
     * The 33-bit clock base (90 kHz) from the pack header at the reader's position, which follows
     * the 0x000001BA start code; UNSET when fewer than six bytes are left or the marker bits do not
     * fit. The position does not move.
     */
    public static long readTimestamp(ByteReader buffer) {
        if (buffer.bytesLeft() < 6) {
            return UNSET;
        }
        byte[] d = buffer.data;
        int p = buffer.position;
        long b0 = d[p] & 0xFF;
        long b2 = d[p + 2] & 0xFF;
        long b4 = d[p + 4] & 0xFF;
        // The mask tests bits fixed by the pack header layout, which are 01 at the top of byte 0
        // and the marker bits in bytes 0, 2, 4 and 5; any mismatch gives UNSET.
        if ((b0 & 0xC4) != 0x44 || (b2 & 4) == 0 || (b4 & 4) == 0 || (d[p + 5] & 1) == 0) {
            return UNSET;
        }
        // Reassembles the 33 bits around the markers: byte 0 bits 5-3 become bits 32-30, bits 1-0
        // become 29-28, byte 1 becomes 27-20, byte 2 gives 19-15 and 14-13, byte 3 gives 12-5 and
        // byte 4 gives 4-0; long operands keep the shifts from overflowing.
        return (b0 & 0x38) << 27 | (b0 & 3) << 28 | (long) (d[p + 1] & 0xFF) << 20 | (b2 & 0xF8) << 12
                | (b2 & 3) << 13 | (long) (d[p + 3] & 0xFF) << 5 | b4 >> 3;
    }
}
