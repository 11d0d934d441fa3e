/*
 * Keeps one adapter reference, typed only as Object and fixed at construction.
 */
package app.ads;

/**
 * Holds the adapter that a mediation network was loaded through.
 */
public final class AdapterHolder {
    public final Object adapter;

    public AdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
