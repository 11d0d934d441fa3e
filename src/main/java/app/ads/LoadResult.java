/*
 * Mutable holder of one done flag, which is false until something sets it.
 */
package app.ads;

public final class LoadResult {
    public boolean done;
}
