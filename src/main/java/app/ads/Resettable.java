/*
 * A single-method contract for objects that can discard their state and begin again.
 */
package app.ads;

/**
 * Something that can drop its state and start over.
 */
public interface Resettable {
    void reset();
}
