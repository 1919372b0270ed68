/*
 * Looks up the menu screen's views in the root view, stores them on the activity, and wires the
 * refresh button to start a new load. Each lookup fails when its id is missing, so the layout must
 * contain every view named here. unbind clears those fields and detaches the button's listener.
 * Its first call also drops the activity reference, so a second call throws.
 */
package id.dev.bukhari.activity.belvilor_najah;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import e.a.a.belvilor.pager.BelvilorMenuRetryListener;

import id.dev.bukhari.R;

public class BelvilorNajahMenuActivity_ViewBinding implements Unbinder {
  public BelvilorNajahMenuActivity target;

  /**
   * Held so unbind can take the refresh button's listener off.
   */
  public View view1;

  @UiThread
  public BelvilorNajahMenuActivity_ViewBinding(BelvilorNajahMenuActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewBelvilorNajah = Utils.findRequiredViewAsType(source, R.id.recyclerview_belvilor_najah, "field 'recyclerviewBelvilorNajah'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    view1 = view;
    // layoutErrorConnection is read at click time, after the constructor has assigned it below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each tap makes a new retry listener and asks the main server, never the drc one.
        target.loadMenus(new BelvilorMenuRetryListener(target), Boolean.FALSE);
        // The request runs asynchronously, so the placeholder comes back and the error panel hides
        // before any answer arrives.
        target.shimmerLayout.setVisibility(View.VISIBLE);
        target.layoutErrorConnection.setVisibility(View.GONE);
      }
    });
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BelvilorNajahMenuActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.recyclerviewBelvilorNajah = null;
    target.adContainer = null;
    target.shimmerLayout = null;
    target.btnRefresh = null;
    target.layoutErrorConnection = null;

    view1.setOnClickListener(null);
    view1 = null;

  }
}
