/*
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: no ad ever loads.
 */
package com.google.android.gms.ads;

public class AdSize {

    /**
     * All four sizes are empty objects with no width or height, unlike the library's, which each
     * carry their own ad dimensions.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();
    public static final AdSize FULL_BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
