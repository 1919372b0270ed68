// Stand-in for the Mobile Ads AdListener: callbacks a listener may override.
package com.google.android.gms.ads;

/**
 * Lacks onAdOpened and onAdClicked, which the Mobile Ads AdListener offers.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
