/*
 * Starts a purchase when the remove-ads dialog's buy button is pressed. It logs the click and
 * drops presses within 3000 ms of the last accepted one. It then finds the loaded details whose
 * a() equals selectedSku, wraps that single entry in an f_2, and passes it to
 * billingClient.launchBillingFlow. It relies on SkuDetailsCallback having filled skuDetailsList
 * and on ItemSelectListener having set selectedSku.
 */
package id.dev.bukhari.billing;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;

import d.a.a.a.c_2;
import d.a.a.a.f_2;
import d.a.a.a.g_2;
import d.a.a.a.j_2;

import id.dev.bukhari.RemoveAdsActivity;

import java.util.ArrayList;

public class BuyClickListener implements DialogInterface.OnClickListener {
    public final RemoveAdsActivity activity;

    public BuyClickListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The click is logged before the throttle check, so dropped presses are still recorded.
        activity.uiHelper.logButtonClick(activity.activity, "log_purchase", activity.selectedSku, "");
        g_2 billingResult;
        String sku = activity.selectedSku;
        // The elapsedRealtime clock is not moved by wall-clock changes. A press at 5000 ms after
        // one accepted at 3500 ms gives 1500 and is dropped. A press at 6600 ms gives 3100 and
        // proceeds.
        if (SystemClock.elapsedRealtime() - activity.lastCheckTime >= 3000) {
            // The timestamp is updated before the lookup, so a press with no matching details
            // still starts a new 3000 ms window.
            activity.lastCheckTime = SystemClock.elapsedRealtime();

            j_2 skuDetail = null;

            // This is a linear search, and the first entry whose a() matches wins.
            for (j_2 detail : activity.skuDetailsList) {
                if (sku.equals(detail.a())) {
                    skuDetail = detail;
                    break;
                }
            }

            // nothing to buy when the selected SKU has no loaded details
            if (skuDetail == null) {
                return;
            }

            ArrayList<j_2> skuDetailsParamsList = new ArrayList<>();
            skuDetailsParamsList.add(skuDetail);

            // The list holds exactly one non-null element here, so neither exception is thrown and
            // the size > 1 branch is skipped.
            if (skuDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            for (j_2 sku1 : skuDetailsParamsList) {
                if (sku1 == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            if (skuDetailsParamsList.size() > 1) {
                j_2 extraSkuDetails = skuDetailsParamsList.get(0);
                String skuType = extraSkuDetails.b();
                for (j_2 skuDetails : skuDetailsParamsList) {
                    if (!skuType.equals(skuDetails.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String skuPackageName = extraSkuDetails.c();
                for (j_2 skuDetails : skuDetailsParamsList) {
                    if (!skuPackageName.equals(skuDetails.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            f_2 mParams = new f_2();
            // a is true only when c() of the first entry is non-empty. The remaining fields are
            // set to null, 0 and false.
            mParams.a = !skuDetailsParamsList.get(0).c().isEmpty();
            mParams.b = null;
            mParams.e = null;
            mParams.c = null;
            mParams.d = null;
            mParams.f = 0;
            mParams.g = skuDetailsParamsList;
            mParams.h = false;

            c_2 billingClient = activity.billingClient;
            Activity activity1 = activity.activity;
            billingResult = billingClient.launchBillingFlow(activity1, mParams);
        } else {
            Log.d(activity.debugTag, "Purchase click cancelled");
        }
    }
}
