package app.ads;

/**
 * Listens to an interstitial that is shown.
 */
public interface InterstitialListener {
}
