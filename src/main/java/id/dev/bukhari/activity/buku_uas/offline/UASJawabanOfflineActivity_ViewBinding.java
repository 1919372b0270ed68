/*
 * Fills UASJawabanOfflineActivity's four view fields by id and nulls them on unbind; every lookup
 * is required, so a missing id or a view of another type in the layout makes the constructor
 * throw.
 */
package id.dev.bukhari.activity.buku_uas.offline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

/**
 * Binds the offline answer screen's views from the online screen's layout.
 */
public class UASJawabanOfflineActivity_ViewBinding implements Unbinder {
  public UASJawabanOfflineActivity target;

  public UASJawabanOfflineActivity_ViewBinding(UASJawabanOfflineActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UASJawabanOfflineActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity holds no views, and its code must not use these fields again.
    target.titleToolbar = null;
    target.toolbar = null;
    target.viewPager = null;
    target.adContainer = null;
  }
}
