// Stands in for the Google Mobile Ads SDK's internal class j7_2: a shared instance.
package com.google.android.gms.internal.ads;

public final class j7_2 {
    public static final j7_2 v = new j7_2();
}
