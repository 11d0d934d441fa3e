/*
 * Holds a network's Interstitial and forwards the immersive-mode choice to it. The wrapped
 * interface also has two show methods, one without a context and one with a wrapped context, and
 * both may throw any Exception.
 */
package app.ads;

import dynamic.Wrapper;

/**
 * Wraps the mediation network's interstitial that the caller hands in.
 */
public final class AdapterWrapper {
    public final Interstitial delegate;

    public AdapterWrapper(Interstitial delegate) {
        this.delegate = delegate;
    }

    /** Tells the network's interstitial whether to show in immersive mode. */
    public void configure(boolean immersive) {
        this.delegate.setImmersiveMode(immersive);
    }

    /**
     * The network's interstitial: adapters below the legacy show version take show(), later ones
     * showIn(context).
     */
    public interface Interstitial {
        void setImmersiveMode(boolean immersive);

        void show() throws Exception;

        void showIn(Wrapper<?> context) throws Exception;
    }
}
