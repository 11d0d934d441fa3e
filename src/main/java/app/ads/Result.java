/*
 * Declares no methods, so implementers share only this type.
 */
package app.ads;

public interface Result {
}
