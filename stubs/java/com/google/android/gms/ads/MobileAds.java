// Stand-in for Mobile Ads' MobileAds: set-up completes at once, and nothing is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Only logs; the configuration is not kept, as Mobile Ads keeps it.
        Log.d("MobileAds", "Request configuration with test devices " + configuration.getTestDeviceIds());
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(context.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
