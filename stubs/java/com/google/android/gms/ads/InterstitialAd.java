// Stand-in for the Mobile Ads InterstitialAd: no interstitial is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public class InterstitialAd {
    private final Handler handler;
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    /** Nothing is served, so a set listener hears a failed load. */
    public void loadAd(AdRequest request) {
        // The ad unit is not checked here, though Mobile Ads throws IllegalStateException when
        // loadAd comes before setAdUnitId.
        AdListener current = listener;
        if (current != null) {
            handler.post(() -> current.onAdFailedToLoad(new LoadAdError()));
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** There is never anything loaded to show. */
    public void show() {
        Log.w("InterstitialAd", "The interstitial " + adUnitId + " has not loaded");
    }

    public boolean isLoaded() {
        return false;
    }
}
