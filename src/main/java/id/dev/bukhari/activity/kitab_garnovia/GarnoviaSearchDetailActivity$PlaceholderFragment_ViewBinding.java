/*
 * Copies nine views from a PlaceholderFragment's inflated item_garnovia_detail layout into its
 * fields; ButterKnife.bind(this, v) in the fragment's onCreateView ends up here. Unlike the
 * search-screen binder, this binder sets no click listeners, so unbind only clears fields. The
 * constructor must run before the fragment touches any bound view, and unbind may run once.
 */
package id.dev.bukhari.activity.kitab_garnovia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class GarnoviaSearchDetailActivity$PlaceholderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the guard against a second unbind.
   */
  private GarnoviaSearchDetailActivity.PlaceholderFragment target;

  public GarnoviaSearchDetailActivity$PlaceholderFragment_ViewBinding(
      GarnoviaSearchDetailActivity.PlaceholderFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from item_garnovia_detail, naming the field in the
    // message.
    target.txtKitabIndonesia = Utils.findRequiredViewAsType(source, R.id.txt_kitab_indonesia, "field 'txtKitabIndonesia'", TextView.class);
    target.txtBabIndonesia = Utils.findRequiredViewAsType(source, R.id.txt_bab_indonesia, "field 'txtBabIndonesia'", TextView.class);
    target.txtIdGarnovia = Utils.findRequiredViewAsType(source, R.id.txt_id_garnovia, "field 'txtIdGarnovia'", TextView.class);
    target.txtIsiArabic = Utils.findRequiredViewAsType(source, R.id.txt_isi_arabic, "field 'txtIsiArabic'", TextView.class);
    target.txtIsiIndonesia = Utils.findRequiredViewAsType(source, R.id.txt_isi_indonesia, "field 'txtIsiIndonesia'", TextView.class);
    target.shimmerLayout2 = Utils.findRequiredViewAsType(source, R.id.shimmer_layout_2, "field 'shimmerLayout2'", RelativeLayout.class);
    target.layoutGarnovia = Utils.findRequiredViewAsType(source, R.id.layout_garnovia, "field 'layoutGarnovia'", LinearLayout.class);
    target.txtSumberKitab = Utils.findRequiredViewAsType(source, R.id.txt_sumber_kitab, "field 'txtSumberKitab'", TextView.class);
    target.layoutSumber = Utils.findRequiredViewAsType(source, R.id.layout_sumber, "field 'layoutSumber'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GarnoviaSearchDetailActivity.PlaceholderFragment target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields stay null, so any fragment code that runs later,
    // such as displayGarnovia, needs a fresh bind first.
    target.txtKitabIndonesia = null;
    target.txtBabIndonesia = null;
    target.txtIdGarnovia = null;
    target.txtIsiArabic = null;
    target.txtIsiIndonesia = null;
    target.shimmerLayout2 = null;
    target.layoutGarnovia = null;
    target.txtSumberKitab = null;
    target.layoutSumber = null;
  }
}
