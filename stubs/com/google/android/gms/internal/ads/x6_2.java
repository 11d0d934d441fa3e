// Stands in for the Google Mobile Ads SDK's internal class x6_2: holds a shared preset.
package com.google.android.gms.internal.ads;

import app.ads.Preset;

public final class x6_2 {
    public static final Preset s = new Preset();
}
