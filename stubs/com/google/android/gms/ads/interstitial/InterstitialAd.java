// Stand-in for the Google Mobile Ads SDK: no ad service is reached.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A full-screen ad. A load always succeeds with a fresh ad on the main thread; a shown ad is
 * dismissed on the main thread right after, through the callback set by then. An ad expires an
 * hour after its load: showing it then fails through that callback instead.
 */
public class InterstitialAd {

    private static final long EXPIRY_MILLIS = 60 * 60 * 1000;

    private final long loadedAt = SystemClock.elapsedRealtime();
    private FullScreenContentCallback callback;

    InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            final InterstitialAdLoadCallback loadCallback) {
        // Context, ad unit and request are ignored, and onAdFailedToLoad is never called, unlike
        // the SDK, which fetches over the network and can fail.
        final InterstitialAd ad = new InterstitialAd();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    /**
     * The activity is unused and nothing is drawn, unlike the SDK, which shows the ad over it.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MILLIS) {
                    callback.onAdFailedToShowFullScreenContent(new AdError());
                } else {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
