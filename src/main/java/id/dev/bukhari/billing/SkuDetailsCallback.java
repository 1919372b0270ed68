/*
 * Receives the reply to the subs details request made by BillingStartListener. It replaces
 * activity.skuDetailsList only when a is zero; otherwise the previous list stays.
 */
package id.dev.bukhari.billing;

import d.a.a.a.g_2;
import d.a.a.a.j_2;
import d.a.a.a.l;

import id.dev.bukhari.RemoveAdsActivity;

import java.util.List;

public class SkuDetailsCallback implements l {
    public final RemoveAdsActivity activity;

    public SkuDetailsCallback(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 billingResult, List<j_2> skuDetailsList) {
        if (billingResult.a == 0) {
            activity.skuDetailsList = skuDetailsList;
        }
    }
}
