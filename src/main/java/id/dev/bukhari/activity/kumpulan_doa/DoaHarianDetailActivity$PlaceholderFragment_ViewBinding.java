package id.dev.bukhari.activity.kumpulan_doa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e.a.a.doa.pager.DoaDetailRetryListener;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import id.dev.bukhari.R;

/**
 * Binds one detail page's views and wires its refresh button.
 */
public class DoaHarianDetailActivity$PlaceholderFragment_ViewBinding implements Unbinder {
  public View btnRefreshView;

  public DoaHarianDetailActivity$PlaceholderFragment_ViewBinding(final DoaHarianDetailActivity.PlaceholderFragment target,
      View source) {
    View view;
    target.txtArabic = c_2.c(source, R.id.txt_arabic, "field 'txtArabic'", TextView.class);
    target.txtLatin = c_2.c(source, R.id.txt_latin, "field 'txtLatin'", TextView.class);
    target.txtTerjemahan = c_2.c(source, R.id.txt_terjemahan, "field 'txtTerjemahan'", TextView.class);
    target.txtPenjelasan = c_2.c(source, R.id.txt_penjelasan, "field 'txtPenjelasan'", TextView.class);
    target.txtNamaDoa = c_2.c(source, R.id.txt_nama_doa, "field 'txtNamaDoa'", TextView.class);
    target.txtKeterangan = c_2.c(source, R.id.txt_keterangan, "field 'txtKeterangan'", TextView.class);
    target.shimmerLayout2 = c_2.c(source, R.id.shimmer_layout_2, "field 'shimmerLayout2'", RelativeLayout.class);
    target.layoutDoa = c_2.c(source, R.id.layout_doa, "field 'layoutDoa'", LinearLayout.class);
    target.txtBismillah = c_2.c(source, R.id.txt_bismillah, "field 'txtBismillah'", TextView.class);
    view = c_2.b(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = c_2.a(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    btnRefreshView = view;
    // The retry reuses the same id and always starts on the main server. It shows the page shimmer
    // and hides the error layout.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.fetchDoaDetail(new DoaDetailRetryListener(target), target.getArguments().getString("id"), false);

        target.shimmerLayout2.setVisibility(View.VISIBLE);
        target.layoutErrorConnection.setVisibility(View.GONE);

      }
    });
    // Binding this after the listener is fine, because the listener only reads it when clicked.
    target.layoutErrorConnection = c_2.c(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only the refresh button's listener is kept here, so it is the one thing cleared.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
