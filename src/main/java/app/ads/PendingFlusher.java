/*
 * Single-method interface that flushes whatever work is pending.
 */
package app.ads;

public interface PendingFlusher {
    void flushPending();
}
