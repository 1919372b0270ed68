/*
 * Binds the nine view fields of one pager page's fragment from the root view that the fragment
 * inflates. All the work happens in a single pass inside the constructor, so the page's text,
 * content and error views are set before the fragment fills them in.
 */
package id.dev.bukhari.activity.kitab_garnovia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

/**
 * Assigns the fragment's views from an inflated item_garnovia_detail. Every view is required. A
 * missing id or a different view class makes binding throw.
 */
public class GarnoviaDetailActivity$PlaceholderFragment_ViewBinding implements Unbinder {
  /**
   * ButterKnife.bind in onCreateView runs this constructor right after inflation, so the views are
   * ready when the fragment goes on to load its row.
   */
  public GarnoviaDetailActivity$PlaceholderFragment_ViewBinding(GarnoviaDetailActivity.PlaceholderFragment target,
      View source) {
    // The quoted text names the field in the exception message when its lookup fails.
    target.txtKitabIndonesia = Utils.findRequiredViewAsType(source, R.id.txt_kitab_indonesia, "field 'txtKitabIndonesia'", TextView.class);
    target.txtBabIndonesia = Utils.findRequiredViewAsType(source, R.id.txt_bab_indonesia, "field 'txtBabIndonesia'", TextView.class);
    target.txtIdGarnovia = Utils.findRequiredViewAsType(source, R.id.txt_id_garnovia, "field 'txtIdGarnovia'", TextView.class);
    target.txtIsiArabic = Utils.findRequiredViewAsType(source, R.id.txt_isi_arabic, "field 'txtIsiArabic'", TextView.class);
    target.txtIsiIndonesia = Utils.findRequiredViewAsType(source, R.id.txt_isi_indonesia, "field 'txtIsiIndonesia'", TextView.class);
    target.shimmerLayout2 = Utils.findRequiredViewAsType(source, R.id.shimmer_layout_2, "field 'shimmerLayout2'", RelativeLayout.class);
    target.layoutGarnovia = Utils.findRequiredViewAsType(source, R.id.layout_garnovia, "field 'layoutGarnovia'", LinearLayout.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // this binding keeps no reference to release
  }
}
