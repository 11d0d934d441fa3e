// Stands in for the Google Mobile Ads SDK's internal class y1_2: a static value read before a keyed sink is built.
package com.google.android.gms.internal.ads;

public final class y1_2 {
    public static int N;
}
