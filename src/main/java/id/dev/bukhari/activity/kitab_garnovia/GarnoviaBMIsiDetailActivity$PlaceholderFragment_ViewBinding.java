/*
 * Fills the fragment's nine view fields from the given root view by resource id, so they are set
 * before any of them is used. Each lookup throws when the id is absent or the view's type differs
 * from the field's. No reference to the fragment is kept, so unbind has nothing to clear.
 */
package id.dev.bukhari.activity.kitab_garnovia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class GarnoviaBMIsiDetailActivity$PlaceholderFragment_ViewBinding implements Unbinder {
  public GarnoviaBMIsiDetailActivity$PlaceholderFragment_ViewBinding(
      GarnoviaBMIsiDetailActivity.PlaceholderFragment target, View source) {
    // The quoted text only names the field in the exception raised when this lookup fails.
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

  /**
   * Empty, so repeated calls do nothing, unlike the activity binding, which throws on a second
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
