/*
 * Assigns the six views of UASActivity's layout to its public fields and nulls them again on
 * unbind. Each lookup is required, so a missing id or a wrong view type throws while binding,
 * before onCreate continues past ButterKnife.bind. After one unbind, a second call throws
 * IllegalStateException.
 */
package id.dev.bukhari.activity.buku_uas;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class UASActivity_ViewBinding implements Unbinder {
  public UASActivity target;

  /**
   * target is kept so that unbind can clear the same fields later.
   */
  public UASActivity_ViewBinding(UASActivity target, View source) {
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
    UASActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.btnRefresh = null;
    target.adContainer = null;
    target.shimmerLayout = null;
    target.recyclerviewOtherApps = null;
  }
}
