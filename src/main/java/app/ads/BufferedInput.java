/*
 * Presents a byte array from a fixed position as an Input; the position never changes, so peek
 * copies the same bytes on every call.
 */
package app.ads;

/**
 * An Input over a byte array that can be looked ahead of without moving.
 */
public final class BufferedInput implements Input {
    private final byte[] data;
    private final int position;

    public BufferedInput(byte[] data, int position) {
        this.data = data;
        this.position = position;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getLength() {
        return data.length;
    }

    /**
     * Copies length bytes from the current position into target. Returns false when fewer are left
     * and allowEndOfInput is set; otherwise running past the end throws.
     */
    public boolean peek(byte[] target, int offset, int length, boolean allowEndOfInput) {
        // With 10 bytes, position 8 and length 4, peek returns false. Without allowEndOfInput, the
        // array copy throws IndexOutOfBoundsException instead.
        if (allowEndOfInput && position + length > data.length) {
            return false;
        }
        System.arraycopy(data, position, target, offset, length);
        return true;
    }
}
