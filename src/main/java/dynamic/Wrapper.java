/*
 * A generic holder whose value cannot be reassigned after construction.
 */
package dynamic;

/**
 * Carries an object to code that sees it only through this wrapper.
 */
public final class Wrapper<T> {
    public final T value;

    public Wrapper(T value) {
        this.value = value;
    }
}
