/*
 * Handles both connection callbacks of billingClient for the remove-ads screen. On a zero status
 * in a, it requests details for a copy of skuList as subs, and SkuDetailsCallback stores the
 * reply. It then reads the subs result from c and passes its list to activity.h. Both callbacks
 * dismiss the progress dialog.
 */
package id.dev.bukhari.billing;

import android.util.Log;

import d.a.a.a.e_2;
import d.a.a.a.g_2;
import d.a.a.a.h_2;
import d.a.a.a.k;

import id.dev.bukhari.RemoveAdsActivity;

import java.util.ArrayList;
import java.util.List;

public class BillingStartListener implements e_2 {
    public final RemoveAdsActivity activity;

    public BillingStartListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 billingResult) {
        if (billingResult.a == 0) {
            // Details are requested only when b() is true, but the subs read below runs for every
            // zero status.
            if (activity.billingClient.b()) {
                // request details for the subscription SKUs
                List<String> inAppSkuList = new ArrayList<>(activity.skuList);
                k params = new k();
                params.a = "subs";
                params.b = inAppSkuList;
                activity.billingClient.d(params, new SkuDetailsCallback(activity));
            }
            // check existing subscription purchases
            h_2.a_2 purchaseResult = activity.billingClient.c("subs");

            // callback here if purchaseResult.a is present
            List<h_2> result = purchaseResult.a;
            // A null list skips activity.h entirely. An empty list also makes no call.
            if (result != null) {
                for (h_2 purchase : result) {
                    activity.h(billingResult, purchaseResult.a);
                }
            }

        }
        // This sits outside the status check, so a nonzero result still closes the progress
        // dialog.
        activity.uiHelper.dismissProgress();
    }

    @Override
    public void b() {
        Log.e(activity.debugTag, "onBillingServiceDisconnected");
        activity.uiHelper.dismissProgress();
    }
}
