// Stands in for the Google Mobile Ads SDK's internal class f1_2: an input that a Resolver maps.
package com.google.android.gms.internal.ads;

public class f1_2 {
}
