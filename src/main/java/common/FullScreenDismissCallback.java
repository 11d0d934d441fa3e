/*
 * Turns a failure to show a full-screen ad into the same dismiss callback as a normal close.
 */
package common;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A full-screen callback for which an ad that fails to show counts as dismissed, so what follows
 * the ad still runs.
 */
public abstract class FullScreenDismissCallback extends FullScreenContentCallback {

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Subclasses put their follow-up code in onAdDismissedFullScreenContent alone, and it runs
        // after either outcome.
        onAdDismissedFullScreenContent();
    }
}
