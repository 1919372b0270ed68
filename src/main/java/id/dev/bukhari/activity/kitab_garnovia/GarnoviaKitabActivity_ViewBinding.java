/*
 * Binds GarnoviaKitabActivity's views by id into its public fields and wires the refresh button to
 * rerun the load. unbind clears those fields and detaches the click listener.
 */
package id.dev.bukhari.activity.kitab_garnovia;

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

/**
 * Binds GarnoviaKitabActivity views by id and hooks the refresh button; unbind releases them.
 */
public class GarnoviaKitabActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  public GarnoviaKitabActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  public View viewBtnRefresh;

  /**
   * Each findRequired call throws if its id is absent from the layout, and the quoted text names
   * the missing field.
   */
  public GarnoviaKitabActivity_ViewBinding(final GarnoviaKitabActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewKitab = Utils.findRequiredViewAsType(source, R.id.recyclerview_kitab, "field 'recyclerviewKitab'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    viewBtnRefresh = view;
    // The debouncing listener ignores extra clicks in quick succession, so a double tap starts one
    // load rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Refresh repeats the onCreate choice with the current garnoviaSource, then shows the
        // shimmer and hides the error panel; the load callbacks arrive later on the main thread,
        // so they find this state.
        if (target.garnoviaSource.equals("AHA")) {
            target.fetchRemoteConfig();
        } else {
            target.loadWithFallback();
        }
        target.shimmerLayout.setVisibility(View.VISIBLE);
        target.layoutErrorConnection.setVisibility(View.GONE);
      }
    });
    // Bound after the listener is set, which works because the click handler only reads this field
    // later, on a click.
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GarnoviaKitabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.recyclerviewKitab = null;
    target.adContainer = null;
    target.shimmerLayout = null;
    target.btnRefresh = null;
    target.layoutErrorConnection = null;

    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
  }
}
