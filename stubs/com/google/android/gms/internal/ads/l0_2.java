// Stands in for the Google Mobile Ads SDK's internal class l0_2: an item waiting to be delivered to a remote.
package com.google.android.gms.internal.ads;

public class l0_2 {
}
