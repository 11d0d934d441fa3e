/*
 * Exposes a byte stream's current position and total length as longs.
 */
package app.ads;

/**
 * A stream of bytes read from a known position.
 */
public interface Input {
    long getPosition();

    long getLength();
}
