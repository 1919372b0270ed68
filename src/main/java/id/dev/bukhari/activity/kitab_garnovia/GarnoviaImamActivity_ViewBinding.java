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
 * Binds GarnoviaImamActivity views by id and wires the refresh button; unbind clears what was bound.
 */
public class GarnoviaImamActivity_ViewBinding implements Unbinder {
  public GarnoviaImamActivity target;

  public View viewBtnRefresh;

  public GarnoviaImamActivity_ViewBinding(final GarnoviaImamActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerviewImam = Utils.findRequiredViewAsType(source, R.id.recyclerview_imam, "field 'recyclerviewImam'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    viewBtnRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Refresh takes the same branch as onCreate using the current garnoviaSource, which a
        // Firebase success will have replaced by the fetched path. The shimmer shows and the error
        // panel hides before any callback can run, since both are delivered later on the main
        // thread.
        if (target.garnoviaSource.equals("AHA")) {
            target.fetchRemoteConfig();
        } else {
            target.loadWithFallback();
        }
        target.shimmerLayout.setVisibility(View.VISIBLE);
        target.layoutErrorConnection.setVisibility(View.GONE);
      }
    });
    // Bound after the listener; clicks only arrive after this constructor has returned.
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GarnoviaImamActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewImam = null;
    target.toolbar = null;
    target.adContainer = null;
    target.shimmerLayout = null;
    target.titleToolbar = null;
    target.btnRefresh = null;
    target.layoutErrorConnection = null;

    // The listener is detached so the button no longer refers to the activity.
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
  }
}
