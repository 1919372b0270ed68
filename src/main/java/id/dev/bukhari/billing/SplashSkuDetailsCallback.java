/*
 * Stores the reply to the splash screen's subs details request from SplashBillingListener into
 * activity.skuDetailsList, but only when a is zero. A nonzero status keeps the earlier list.
 */
package id.dev.bukhari.billing;

import d.a.a.a.g_2;
import d.a.a.a.j_2;
import d.a.a.a.l;

import id.dev.bukhari.SplashScreenActivity;

import java.util.List;

public class SplashSkuDetailsCallback implements l {
    public final SplashScreenActivity activity;

    public SplashSkuDetailsCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 billingResult, List<j_2> skuDetailsList) {
        if (billingResult.a == 0) {
            activity.skuDetailsList = skuDetailsList;
        }
    }
}
