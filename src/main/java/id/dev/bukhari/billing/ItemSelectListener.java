/*
 * Stores the tapped row's purchaseValues entry as selectedSku, which BuyClickListener later
 * matches against the loaded details. which must be a valid index into purchaseValues.
 */
package id.dev.bukhari.billing;

import android.content.DialogInterface;

import id.dev.bukhari.RemoveAdsActivity;

public class ItemSelectListener implements DialogInterface.OnClickListener {
    public final RemoveAdsActivity activity;

    public ItemSelectListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedSku = activity.purchaseValues[which];
    }
}
