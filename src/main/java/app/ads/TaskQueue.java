/*
 * Declares no methods and serves purely as a type.
 */
package app.ads;

public interface TaskQueue {
}
