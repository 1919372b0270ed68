/*
 * Implements b_2 with an empty o for RemoveAdsActivity. Whatever g_2 arrives is discarded, and no
 * state changes.
 */
package id.dev.bukhari.billing;

import d.a.a.a.b_2;
import d.a.a.a.g_2;

import id.dev.bukhari.RemoveAdsActivity;

public class IgnoredResponseListener implements b_2 {
    public final RemoveAdsActivity activity;

    public IgnoredResponseListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void o(g_2 billingResult) {
        // ignore response
    }
}
