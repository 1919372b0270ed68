/*
 * Offers paid products on one screen and, once a purchase is reported, switches to a panel with
 * that purchase's details. onCreate shows the "before" panel with the donate button and lists five
 * product ids. It then shows a loading dialog, creates billingClient with this activity as
 * listener, and starts it with a BillingStartListener. h() receives a result and purchase list.
 * For each qualifying purchase it sends an acknowledgement when needed, then fills the "after"
 * panel. It also stores the product id that the stop button in the binding class uses to build its
 * URL.
 */
package id.dev.bukhari;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import d.a.a.a.g_2;
import d.a.a.a.h_2;
import d.a.a.a.i_2;
import d.a.a.a.j_2;

import id.dev.bukhari.billing.BillingStartListener;
import id.dev.bukhari.billing.IgnoredResponseListener;
import app.common.HadithUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RemoveAdsActivity extends AppCompatActivity implements i_2, d.a.a.a.b_2 {
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.title_toolbar)
  public TextView titleToolbar;
  @BindView(R.id.txt_before_remove_ads)
  public TextView txtBeforeRemoveAds;
  @BindView(R.id.layout_before_remove_ads)
  public LinearLayout layoutBeforeRemoveAds;
  @BindView(R.id.txt_after_remove_ads)
  public TextView txtAfterRemoveAds;
  @BindView(R.id.layout_after_remove_ads)
  public LinearLayout layoutAfterRemoveAds;
  @BindView(R.id.btn_donasi)
  public TextView btnDonasi;
  @BindView(R.id.txt_purchase_renewing)
  public TextView txtPurchaseRenewing;
  @BindView(R.id.txt_purchase_acknowledge)
  public TextView txtPurchaseAcknowledge;
  @BindView(R.id.txt_purchase_date)
  public TextView txtPurchaseDate;
  @BindView(R.id.btn_stop_purchase)
  public TextView btnStopPurchase;
  @BindView(R.id.txt_no_id)
  public TextView txtNoId;

  public Activity activity = this;
  /**
   * Created in onCreate and used again in h() to send acknowledgements.
   */
  public d.a.a.a.c_2 billingClient;

  public HadithUtils uiHelper;

  public FirebaseAuth auth;
  public FirebaseUser firebaseUser;
  /**
   * The donate button's handler sets this to remove_ads each time it opens the choice dialog.
   */
  public String selectedSku;
  /**
   * Stays null until h() reports a purchase. It is read when the stop button builds the
   * subscription page URL.
   */
  public String purchasedProductId;
  /**
   * Both arrays are loaded from resources by the donate button's handler each time the dialog
   * opens.
   */
  public String[] purchaseNames;
  public String[] purchaseValues;
  /**
   * Five product ids are added in onCreate, in a fixed order.
   */
  public List<String> skuList = new ArrayList<>();
  public List<j_2> skuDetailsList = new ArrayList<>();

  public long lastCheckTime = 0;
  public String debugTag = "DEBUG_PURCHASE";


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_remove_ads);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    uiHelper =new HadithUtils();
    auth = FirebaseAuth.getInstance();
    firebaseUser = auth.f;

    // Start in the not-purchased state; h() flips these panels when a purchase arrives.
    layoutBeforeRemoveAds.setVisibility(View.VISIBLE);
    layoutAfterRemoveAds.setVisibility(View.GONE);
    btnDonasi.setVisibility(View.VISIBLE);
    txtBeforeRemoveAds.setText(Html.fromHtml(getString(R.string.desc_donasi)));
    skuList.add("donasi");
    skuList.add("remove_ads");
    skuList.add("remove_ads_3");
    skuList.add("remove_ads_6");
    skuList.add("remove_ads_12");

    // The loading dialog is shown before the billing connection is started.
    uiHelper.showLoading(activity, getString(R.string.dialog_wait_message));
    billingClient = new d.a.a.a.d_2(null, this, this);
    // Starting the connection is the last step of onCreate, after every view and the product list
    // are ready.
    billingClient.e(new BillingStartListener(this));
  }

  @Override
  public void o(g_2 billingResult) {

  }

  @Override
  public void h(g_2 billingResult, List<h_2> purchases) {
    // Nothing changes on screen unless the result's code a is 0 and a list is present.
    if (billingResult.a == 0
        && purchases != null) {
      for (h_2 purchase : purchases) {
        // A purchase with no purchaseState field defaults to 1, so it is treated as case 1.
        int purchaseState = purchase.c.optInt("purchaseState", 1);
        // Example: purchaseState 1 or 0 gives productState 1 and fills the panel; purchaseState 4
        // gives 2, which falls to default and is skipped.
        int productState = purchaseState != 4 ? 1 : 2;

        switch (productState) {
          case 1:
            // Acknowledge Purchase
            if (!purchase.c()){
              String purchaseToken = purchase.a();
              // A null token throws out of h(), so any later purchases in the list are not
              // handled.
              if (purchaseToken == null)
                throw new IllegalArgumentException("Purchase token must be set");
              d.a.a.a.a_2 acknowledgePurchaseParams = new d.a.a.a.a_2();
              acknowledgePurchaseParams.a = purchaseToken;
              // The acknowledgement is sent with a listener and its result is not waited for; the
              // panel is filled right away either way.
              IgnoredResponseListener listener = new IgnoredResponseListener(this);
              billingClient.a(acknowledgePurchaseParams, listener);
            }

            // The panels are rewritten for each purchase in the loop, so with several purchases
            // the last one handled is what stays shown.
            layoutBeforeRemoveAds.setVisibility(View.GONE);
            layoutAfterRemoveAds.setVisibility(View.VISIBLE);
            purchasedProductId=purchase.b();
            if (purchase.b().equals("donasi")){
              txtAfterRemoveAds.setText(Html.fromHtml(getString(R.string.desc_after_donasi_old)));
            }else{
              // The "#####" marker in the resource text is replaced with the price of the matched
              // product. Example: remove_ads_3 gives "Rp. 13.500 / 3 Bulan". An id not in this
              // chain leaves the marker in the text.
              String desc_after_remove_ads = getString(R.string.desc_after_donasi);
              if (purchase.b().equals("donasi"))
                desc_after_remove_ads = desc_after_remove_ads.replaceAll("#####", "Rp. 3.000 / Bulan");
              else if (purchase.b().equals("remove_ads"))
                desc_after_remove_ads = desc_after_remove_ads.replaceAll("#####", "Rp. 4.500 / Bulan");
              else if (purchase.b().equals("remove_ads_3"))
                desc_after_remove_ads = desc_after_remove_ads.replaceAll("#####", "Rp. 13.500 / 3 Bulan");
              else if (purchase.b().equals("remove_ads_6"))
                desc_after_remove_ads = desc_after_remove_ads.replaceAll("#####", "Rp. 22.500 / 6 Bulan");
              else if (purchase.b().equals("remove_ads_12"))
                desc_after_remove_ads = desc_after_remove_ads.replaceAll("#####", "Rp. 40.500 / Tahun");
              txtAfterRemoveAds.setText(Html.fromHtml(desc_after_remove_ads));
            }
            txtNoId.setText(purchase.c.optString("orderId"));
            long purchaseTime = purchase.c.optLong("purchaseTime");
            // purchaseTime is in epoch milliseconds and is shown as day-month-year.
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(purchaseTime);
            txtPurchaseDate.setText(DateFormat.format("dd-MM-yyyy", calendar).toString());
            // Each purchase flag is shown as a fixed Indonesian yes/no text.
            txtPurchaseAcknowledge.setText(purchase.c() ? "Terverifikasi": "Belum Terverifikasi");
            txtPurchaseRenewing.setText(purchase.c.optBoolean("autoRenewing") ? "Ya" : "Tidak");
            // Once a purchase is shown, the donate button is hidden so the screen offers no second
            // purchase.
            btnDonasi.setVisibility(View.GONE);
            break;
          default:
            break;
        }
      }
    }
  }
}
