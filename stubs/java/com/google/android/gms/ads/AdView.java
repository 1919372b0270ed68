// Stand-in for the Mobile Ads AdView: the banner stays empty and its listener hears a failed load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /** Nothing is served, so the ad unit and the size change nothing. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Nothing is served, so the set listener hears a failed load. */
    public void loadAd(AdRequest request) {
        // The size and ad unit are not checked here, though Mobile Ads throws
        // IllegalStateException when they are not set before loadAd.
        AdListener current = listener;
        if (current != null) {
            handler.post(() -> current.onAdFailedToLoad(new LoadAdError()));
        }
    }
}
