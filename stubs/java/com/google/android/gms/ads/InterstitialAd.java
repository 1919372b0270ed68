// Stand-in for the Mobile Ads InterstitialAd under its own name: the same as d.d.a.b.a.j_2.
package com.google.android.gms.ads;

import android.content.Context;

import d.d.a.b.a.j_2;

public class InterstitialAd extends j_2 {
    public InterstitialAd(Context context) {
        super(context);
    }
}
