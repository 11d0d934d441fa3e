/*
 * A single-method supplier of an untyped value.
 */
package measurement;

/**
 * Answers one value on demand.
 */
public interface Lookup {
    Object get();
}
