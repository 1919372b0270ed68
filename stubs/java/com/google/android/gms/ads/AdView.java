// Stand-in for the Mobile Ads AdView: the banner stays empty and its listener hears a failed load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import d.d.a.b.a.c_2;
import d.d.a.b.a.e_2;
import d.d.a.b.a.f_2;
import d.d.a.b.a.k;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    /** Nothing is served, so the ad unit and the size change nothing. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** loadAd: nothing is served, so the set listener hears a failed load. */
    public void a(e_2 request) {
        c_2 current = listener;
        if (current != null) {
            handler.post(() -> current.r(new k()));
        }
    }
}
