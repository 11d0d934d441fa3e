// Stand-in for the Google Mobile Ads SDK: no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialization entry point; there is nothing to start, so the listener is told at once.
 */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Called on the caller's thread before initialize returns, whereas the SDK reports
            // completion later.
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}
