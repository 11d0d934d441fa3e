/*
 * A Runnable that, when run, casts the handler's secondary object and calls its reset; it keeps no
 * other state.
 */
package app.ads;

/**
 * Resets the handler's target when the target runs it.
 */
public final class ResetTask implements Runnable {
    public final MultiTypeHandler handler;

    public ResetTask(MultiTypeHandler handler) {
        this.handler = handler;
    }

    /**
     * The cast fails with ClassCastException if secondary is not of the cast type.
     */
    @Override
    public void run() {
        ((com.google.android.gms.internal.ads.o2_2)this.handler.secondary).reset();
    }
}
