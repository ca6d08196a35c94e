/*
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain, empty view where the banner would be. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /** Used when the view is inflated from a layout. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Does nothing here; in Google Mobile Ads this requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
