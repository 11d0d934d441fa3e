// Stand-in for the Google Mobile Ads SDK: no ad service is reached.
package com.google.android.gms.ads.initialization;

/**
 * Handed to the initialization listener; the stand-in has no adapters to report on.
 */
public class InitializationStatus {
}
