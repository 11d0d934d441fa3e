// Stands in for the Google Mobile Ads SDK's internal class aa: a configuration whose value goes into each player event.
package com.google.android.gms.internal.ads;

public class aa {
    public final Object v;

    public aa(Object v) {
        this.v = v;
    }
}
