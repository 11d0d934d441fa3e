// Stands in for the Google Mobile Ads SDK's internal class b2_2: a loaded result that hands itself to handlers by name.
package com.google.android.gms.internal.ads;

import app.ads.ResultHandler;

public class b2_2 {
    public void O0(String name, ResultHandler handler) {
        handler.handle(name, this);
    }
}
