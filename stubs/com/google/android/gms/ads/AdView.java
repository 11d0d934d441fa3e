// Stand-in for the Google Mobile Ads SDK: no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner slot that the layouts hold; it stays empty.
 */
public class AdView extends View {

    /**
     * Ignores the layout's ad size and ad unit attributes, which the SDK's view reads.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no banner to fetch, so the slot stays as it is. */
    public void loadAd(AdRequest adRequest) {
    }
}
