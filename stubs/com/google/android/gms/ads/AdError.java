// Stand-in for the Google Mobile Ads SDK: no ad service is reached.
package com.google.android.gms.ads;

/**
 * Handed to a full-screen callback when an ad could not be shown.
 */
public class AdError {
}
