// Stands in for the Google Mobile Ads SDK's internal class o7_2: a shared instance.
package com.google.android.gms.internal.ads;

public final class o7_2 {
    public static final o7_2 x = new o7_2();
}
