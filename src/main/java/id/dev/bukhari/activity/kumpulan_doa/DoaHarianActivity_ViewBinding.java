/*
 * Assigns DoaHarianActivity's bound fields from its layout and gives the refresh button its click
 * handler; unbind clears them again. Every lookup is required, so a layout without one of these
 * ids fails at bind time.
 */
package id.dev.bukhari.activity.kumpulan_doa;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class DoaHarianActivity_ViewBinding implements Unbinder {
  public DoaHarianActivity target;

  public View btnRefreshView;

  public DoaHarianActivity_ViewBinding(final DoaHarianActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    btnRefreshView = view;
    // The debouncing listener ignores a tap that arrives again before the main thread has moved
    // on, so a double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same choice as onCreate: while doaUrl is still "AHA" the endpoint path is looked up
        // again, otherwise the list is requested with its main-then-fallback retry.
        if(target.doaUrl.equals("AHA")) {
            target.fetchUrlFromFirebase();
        } else {
            target.loadDoaList();
        }

        // These run before any response, because both loads are asynchronous. The shimmer shows
        // until setupRecyclerView or an error path hides it.
        target.shimmerLayout.setVisibility(View.VISIBLE);
        target.layoutErrorConnection.setVisibility(View.GONE);

      }
    });
    target.recyclerviewDoaHarian = Utils.findRequiredViewAsType(source, R.id.recyclerview_selmebex, "field 'recyclerviewDoaHarian'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoaHarianActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.btnRefresh = null;
    target.recyclerviewDoaHarian = null;
    target.adContainer = null;
    target.shimmerLayout = null;
    target.layoutErrorConnection = null;

    // Removing the listener drops the anonymous class's hold on the target activity.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
