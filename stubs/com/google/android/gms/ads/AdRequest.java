// Stand-in for the Google Mobile Ads SDK: no ad service is reached.
package com.google.android.gms.ads;

/**
 * An ad request; the app builds it with no targeting, so it carries nothing.
 */
public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        /**
         * Takes no keywords or extras, unlike the SDK's builder.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
