// Stand-in for Mobile Ads' MobileAds: set-up completes at once, and nothing is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import d.d.a.b.a.o;
import d.d.a.b.a.x.b_2;
import d.d.a.b.a.x.c_2;

public class MobileAds {
    public static void setRequestConfiguration(o configuration) {
        Log.d("MobileAds", "Request configuration with test devices " + configuration.testDeviceIds);
    }

    public static void initialize(Context context, c_2 listener) {
        new Handler(context.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
