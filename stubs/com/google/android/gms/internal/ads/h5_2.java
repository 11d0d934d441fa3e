// Stands in for the Google Mobile Ads SDK's internal class h5_2: the target that a failure is reported for.
package com.google.android.gms.internal.ads;

public class h5_2 {
}
