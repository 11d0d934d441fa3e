/*
 * Shows an interstitial, immersive or not, and may throw ShowException.
 */
package app.ads;

import android.content.Context;

/**
 * Shows an interstitial.
 */
public interface InterstitialPresenter {
    void showInterstitial(boolean immersive, Context context, InterstitialListener listener) throws ShowException;
}
