/*
 * A load callback that writes each outcome of an interstitial request straight into the activity's
 * interstitialAd field.
 */
package common;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.welsalor.onlinspeedtest.ShortcutWebActivity;

/**
 * Keeps ShortcutWebActivity's interstitial: the loaded ad is stored, a failed load clears it.
 */
public class ShortcutInterstitialCallback extends InterstitialAdLoadCallback {

    /**
     * Holds a strong reference to the activity for as long as the ad SDK keeps this callback.
     */
    private final ShortcutWebActivity activity;

    public ShortcutInterstitialCallback(ShortcutWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Clearing on failure means an ad from an earlier successful load is not kept after a
        // later load fails.
        activity.interstitialAd = null;
    }
}
