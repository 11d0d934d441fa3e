// Stands in for the Google Mobile Ads SDK's internal class a2_2: a static value read before a keyed source is built.
package com.google.android.gms.internal.ads;

public final class a2_2 {
    public static int M;
}
