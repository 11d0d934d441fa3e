/*
 * A single-method supplier of an untyped object; ContextModule implements it.
 */
package inject;

/**
 * Supplies an object on request.
 */
public interface ObjectSource {
    Object get();
}
