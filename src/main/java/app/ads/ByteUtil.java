/*
 * Static helper that reads a big-endian int from four bytes; for example, 00 00 01 02 gives 258.
 */
package app.ads;

/**
 * Reads numbers out of byte arrays.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    /**
     * The big-endian int in the four bytes from position.
     */
    public static int peekInt(byte[] data, int position) {
        // Masking with 0xFF stops each signed byte from sign-extending.
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
