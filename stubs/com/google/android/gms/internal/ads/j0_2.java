// Stands in for the Google Mobile Ads SDK's internal class j0_2: a player event built from an event's info and a configuration value.
package com.google.android.gms.internal.ads;

import app.ads.EventInfo;

public class j0_2 {
    public final EventInfo info;
    public final Object value;

    public j0_2(EventInfo info, Object value) {
        this.info = info;
        this.value = value;
    }
}
