// Stand-in for the Mobile Ads AdSize.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private AdSize() {
    }

    /** The anchored adaptive banner size for this width in dp; no banner is served, so it holds nothing. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
