/*
 * Fills six view fields of OtherAppsActivity from an inflated layout and clears them again on
 * unbind(). Each lookup is required and typed, so a missing id or a view of the wrong class stops
 * binding. No listeners are set here, so unbind() only nulls fields.
 */
package id.dev.bukhari;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OtherAppsActivity_ViewBinding implements butterknife.Unbinder {
  public OtherAppsActivity target;

  public OtherAppsActivity_ViewBinding(OtherAppsActivity target, View source) {
    // The target is stored so unbind() can reach the same activity later.
    this.target = target;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    target.recyclerviewOtherApps = Utils.findRequiredViewAsType(source, R.id.recyclerview_other_apps, "field 'recyclerviewOtherApps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherAppsActivity _target = target;
    // unbind() can run once: target is nulled straight after this check, so a second call throws.
    if (_target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    _target.titleToolbar = null;
    _target.toolbar = null;
    _target.btnRefresh = null;
    _target.adContainer = null;
    _target.shimmerLayout = null;
    _target.recyclerviewOtherApps = null;
  }
}
