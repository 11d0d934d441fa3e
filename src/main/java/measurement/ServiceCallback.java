/*
 * Declares no methods and serves purely as a type.
 */
package measurement;

public interface ServiceCallback {
}
