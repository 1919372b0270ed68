/*
 * Follows the same connection flow as BillingStartListener, but for the splash screen, and its
 * output is the google_purchase preference. It requests subs details for skuIds and reads the subs
 * result from c. It sets google_purchase true only if some entry's c() is true. Every other path
 * writes false, including a nonzero status, a null list, or the b() callback. No progress dialog
 * is touched.
 */
package id.dev.bukhari.billing;

import d.a.a.a.e_2;
import d.a.a.a.g_2;
import d.a.a.a.h_2;
import d.a.a.a.k;

import id.dev.bukhari.SplashScreenActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashBillingListener implements e_2 {
    public final SplashScreenActivity activity;

    public SplashBillingListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 billingResult) {
        if (billingResult.a == 0) {
            if (activity.billingClient.b()) {
                // request details for the subscription SKUs
                List<String> inAppSkuList = new ArrayList<>(activity.skuIds);
                k params = new k();
                params.a = "subs";
                params.b = inAppSkuList;
                activity.billingClient.d(params, new SplashSkuDetailsCallback(activity));
            }
            // check existing subscription purchases
            h_2.a_2 purchaseResult = activity.billingClient.c("subs");

            // The flag is reset to false first so that it reflects only this check. A later entry
            // with c() true flips it to true.
            activity.preferences.putBoolean("google_purchase", false);

            // callback here if purchaseResult.a is present
            List<h_2> result = purchaseResult.a;
            if (result != null) {
                for (h_2 purchase : result) {
                    // Entries with c() false go to activity.h with the whole list. Once true is
                    // written, no later entry sets it back to false.
                    if (purchase.c()) {
                        activity.preferences.putBoolean("google_purchase", true);
                    } else {
                        activity.h(billingResult, purchaseResult.a);
                    }
                }
            } else {
                activity.preferences.putBoolean("google_purchase", false);
            }

        } else {
            activity.preferences.putBoolean("google_purchase", false);
        }
    }

    @Override
    public void b() {
        activity.preferences.putBoolean("google_purchase", false);
    }
}
