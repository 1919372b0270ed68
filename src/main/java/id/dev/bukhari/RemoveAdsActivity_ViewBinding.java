/*
 * Binds RemoveAdsActivity's twelve views and wires two buttons. The donate button resets the
 * selected product and reloads the name and value arrays. It then opens a single-choice dialog
 * whose item taps go to an ItemSelectListener and whose confirm button goes to a BuyClickListener,
 * both built around the activity. The stop button opens the store's subscription page for the
 * purchased product and this app's package. unbind() nulls every field and detaches both
 * listeners, and it can run only once.
 */
package id.dev.bukhari;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.billing.BuyClickListener;
import id.dev.bukhari.billing.ItemSelectListener;

public class RemoveAdsActivity_ViewBinding implements butterknife.Unbinder {
  public RemoveAdsActivity target;

  /**
   * Both button views are kept so unbind() can remove their listeners.
   */
  public View donasiView;

  public View stopPurchaseView;

  public RemoveAdsActivity_ViewBinding(RemoveAdsActivity target, View source) {
    this.target = target;
    // Each button is found once and the same view serves as the typed field and the click source.
    View view = Utils.findRequiredView(source, R.id.btn_donasi, "field 'btnDonasi' and method 'onViewClicked'");
    target.btnDonasi = Utils.castView(view, R.id.btn_donasi, "field 'btnDonasi'", TextView.class);
    donasiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The product id is reset on every open, so a choice from an earlier dialog does not carry
        // over.
        target.selectedSku = "remove_ads";
        target.purchaseNames = target.getResources().getStringArray(R.array.purchase_name);
        target.purchaseValues = target.getResources().getStringArray(R.array.purchase_values);
        // The activity's stored activity reference is the dialog's context, with the app's alert
        // style.
        AlertDialog.Builder builder = new AlertDialog.Builder(target.activity, R.style.AppCompatAlertDialogStyle);
        builder.a.f = "Subscription :";
        // The list shows the names array with the first item checked when the dialog opens.
        builder.setSingleChoiceItems(target.purchaseNames, 0, new ItemSelectListener(target));
        BuyClickListener buyClickListener = new BuyClickListener(target);
        AlertController.AlertParams params = builder.a;
        params.i = "LANJUTKAN PROSES";
        params.j = buyClickListener;
        builder.create().show();
      }
    });
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtBeforeRemoveAds = Utils.findRequiredViewAsType(source, R.id.txt_before_remove_ads, "field 'txtBeforeRemoveAds'", TextView.class);
    target.layoutBeforeRemoveAds = Utils.findRequiredViewAsType(source, R.id.layout_before_remove_ads, "field 'layoutBeforeRemoveAds'", LinearLayout.class);
    target.txtAfterRemoveAds = Utils.findRequiredViewAsType(source, R.id.txt_after_remove_ads, "field 'txtAfterRemoveAds'", TextView.class);
    target.layoutAfterRemoveAds = Utils.findRequiredViewAsType(source, R.id.layout_after_remove_ads, "field 'layoutAfterRemoveAds'", LinearLayout.class);
    target.txtPurchaseRenewing = Utils.findRequiredViewAsType(source, R.id.txt_purchase_renewing, "field 'txtPurchaseRenewing'", TextView.class);
    target.txtPurchaseAcknowledge = Utils.findRequiredViewAsType(source, R.id.txt_purchase_acknowledge, "field 'txtPurchaseAcknowledge'", TextView.class);
    target.txtPurchaseDate = Utils.findRequiredViewAsType(source, R.id.txt_purchase_date, "field 'txtPurchaseDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_stop_purchase, "field 'btnStopPurchase' and method 'onViewClickedStop'");
    target.btnStopPurchase = Utils.castView(view, R.id.btn_stop_purchase, "field 'btnStopPurchase'", TextView.class);
    stopPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The URL carries the product id that h() stored and the app's package name, both filled
        // into the query string.
        String url = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
            target.purchasedProductId, target.getApplicationContext().getPackageName());
        // A VIEW intent with an https URL lets the system choose which app opens the page.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        target.startActivity(intent);
      }
    });
    target.txtNoId = Utils.findRequiredViewAsType(source, R.id.txt_no_id, "field 'txtNoId'", TextView.class);
  }

  @Override
  public void unbind() {
    RemoveAdsActivity _target = target;
    // target is cleared right after this check, so a second unbind() throws.
    if (_target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    _target.btnDonasi = null;
    _target.titleToolbar = null;
    _target.toolbar = null;
    _target.txtBeforeRemoveAds = null;
    _target.layoutBeforeRemoveAds = null;
    _target.txtAfterRemoveAds = null;
    _target.layoutAfterRemoveAds = null;
    _target.txtPurchaseRenewing = null;
    _target.txtPurchaseAcknowledge = null;
    _target.txtPurchaseDate = null;
    _target.btnStopPurchase = null;
    _target.txtNoId = null;

    // Removing the listeners drops the references they hold to the activity.
    donasiView.setOnClickListener(null);
    donasiView = null;
    stopPurchaseView.setOnClickListener(null);
    stopPurchaseView = null;
  }
}
