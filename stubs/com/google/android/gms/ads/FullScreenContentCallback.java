// Stand-in for the Google Mobile Ads SDK: no ad service is reached.
package com.google.android.gms.ads;

/**
 * Told when a full-screen ad goes away, or could not be shown.
 */
public abstract class FullScreenContentCallback {

    /**
     * Lacks the SDK's showed, impression and click hooks.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
