/*
 * Wires the views of DzikirDetailActivity by id into its fields and hooks the refresh button;
 * unbind clears them again. Pressing refresh empties the shared list, reloads from the main URL
 * with a new DzikirDetailActionListener, shows the shimmer placeholder and hides the
 * connection-error layout.
 */
package id.dev.bukhari.activity.dzikir_tahlil;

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

import app.listener.dzikir.DzikirDetailActionListener;

import id.dev.bukhari.R;

public class DzikirDetailActivity_ViewBinding implements Unbinder {
  public DzikirDetailActivity target;

  public View btnRefreshView;

  public DzikirDetailActivity_ViewBinding(final DzikirDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewDzikir = Utils.findRequiredViewAsType(source, R.id.recyclerview_dzikir, "field 'recyclerviewDzikir'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    // The listener is set before layoutErrorConnection is bound, but a tap can only arrive after
    // the constructor returns, so the field is set by then.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    btnRefreshView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one press starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dzikirDetails.clear();
          target.loadDzikirDetails(new DzikirDetailActionListener(target),false);
          target.shimmerLayout.setVisibility(View.VISIBLE);
          target.layoutErrorConnection.setVisibility(View.GONE);
      }
    });
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DzikirDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.recyclerviewDzikir = null;
    target.adContainer = null;
    target.shimmerLayout = null;
    target.btnRefresh = null;
    target.layoutErrorConnection = null;

    // Dropping the listener stops a late tap from reaching a target whose fields are null.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
