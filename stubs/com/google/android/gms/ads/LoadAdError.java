// Stand-in for the Google Mobile Ads SDK: no ad service is reached.
package com.google.android.gms.ads;

/**
 * Handed to a load callback when an ad did not load.
 */
public class LoadAdError {
}
