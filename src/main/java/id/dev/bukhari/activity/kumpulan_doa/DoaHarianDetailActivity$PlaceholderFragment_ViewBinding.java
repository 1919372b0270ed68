/*
 * Binds the detail page fragment's views and makes its refresh button reload that page's prayer.
 * The binder keeps no reference to the fragment, only to the button, so unbinding leaves the
 * fragment's view fields set.
 */
package id.dev.bukhari.activity.kumpulan_doa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e.a.a.doa.pager.DoaDetailRetryListener;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class DoaHarianDetailActivity$PlaceholderFragment_ViewBinding implements Unbinder {
  public View btnRefreshView;

  public DoaHarianDetailActivity$PlaceholderFragment_ViewBinding(final DoaHarianDetailActivity.PlaceholderFragment target,
      View source) {
    View view;
    // Each lookup is required, so a page layout missing one of these ids fails when the page's
    // view is created.
    target.txtArabic = Utils.findRequiredViewAsType(source, R.id.txt_arabic, "field 'txtArabic'", TextView.class);
    target.txtLatin = Utils.findRequiredViewAsType(source, R.id.txt_latin, "field 'txtLatin'", TextView.class);
    target.txtTerjemahan = Utils.findRequiredViewAsType(source, R.id.txt_terjemahan, "field 'txtTerjemahan'", TextView.class);
    target.txtPenjelasan = Utils.findRequiredViewAsType(source, R.id.txt_penjelasan, "field 'txtPenjelasan'", TextView.class);
    target.txtNamaDoa = Utils.findRequiredViewAsType(source, R.id.txt_nama_doa, "field 'txtNamaDoa'", TextView.class);
    target.txtKeterangan = Utils.findRequiredViewAsType(source, R.id.txt_keterangan, "field 'txtKeterangan'", TextView.class);
    target.shimmerLayout2 = Utils.findRequiredViewAsType(source, R.id.shimmer_layout_2, "field 'shimmerLayout2'", RelativeLayout.class);
    target.layoutDoa = Utils.findRequiredViewAsType(source, R.id.layout_doa, "field 'layoutDoa'", LinearLayout.class);
    target.txtBismillah = Utils.findRequiredViewAsType(source, R.id.txt_bismillah, "field 'txtBismillah'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The reload uses the page's own "id" argument and the main server (false), with a fresh
        // DoaDetailRetryListener, just as onCreateView starts the first fetch.
        target.fetchDoaDetail(new DoaDetailRetryListener(target), target.getArguments().getString("id"), false);

        // Set right after the request is queued. The response arrives later, so the shimmer shows
        // until the page's callbacks change it.
        target.shimmerLayout2.setVisibility(View.VISIBLE);
        target.layoutErrorConnection.setVisibility(View.GONE);

      }
    });
    // Bound after the click listener is attached, which works because a tap can only come after
    // this constructor has returned.
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only the refresh button's listener is kept here, so it is the one thing cleared.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
