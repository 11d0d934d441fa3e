// Stands in for the Google Mobile Ads SDK's internal class k1_2: the consent state whose lock is held while consent is cleared.
package com.google.android.gms.internal.ads;

public class k1_2 {
    public final Object l = new Object();
}
