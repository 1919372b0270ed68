/*
 * An interstitial ad tied to the given activity. It adds nothing beyond the constructor of its
 * parent class.
 */
package lib.ads.core.ui.widget;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial ad of an offline screen, shown on leaving it.
 */
public class ActivityAdapter extends InterstitialAd {

    public ActivityAdapter(Activity activity) {
        super(activity);
    }
}
