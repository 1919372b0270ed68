/*
 * Fills BelvilorNajahMenuOfflineActivity's six view fields from the inflated layout and nulls them
 * again on unbind. Each lookup is a required one, so a layout that lacks one of the ids, or holds
 * a view of another type under it, makes the constructor throw an exception naming the field. The
 * binding keeps the activity in target until unbind clears it.
 */
package id.dev.bukhari.activity.belvilor_najah.offline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import id.dev.bukhari.R;

/**
 * Binds the offline menu screen's views. The rows are read at once from the database, so the
 * refresh button gets no listener and unbind only nulls fields.
 */
public class BelvilorNajahMenuOfflineActivity_ViewBinding implements Unbinder {
  public BelvilorNajahMenuOfflineActivity target;

  @UiThread
  public BelvilorNajahMenuOfflineActivity_ViewBinding(BelvilorNajahMenuOfflineActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewBelvilorNajah = Utils.findRequiredViewAsType(source, R.id.recyclerview_belvilor_najah, "field 'recyclerviewBelvilorNajah'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BelvilorNajahMenuOfflineActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity let go of its views once unbound; any field read after
    // this gives null.
    target.titleToolbar = null;
    target.toolbar = null;
    target.recyclerviewBelvilorNajah = null;
    target.adContainer = null;
    target.shimmerLayout = null;
    target.btnRefresh = null;

  }
}
