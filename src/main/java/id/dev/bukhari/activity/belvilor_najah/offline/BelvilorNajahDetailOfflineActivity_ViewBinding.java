/*
 * Looks up the offline detail screen's four views in the root view and stores them on the
 * activity. Each lookup fails if its id is missing from the layout. There are no click handlers to
 * wire, so unbind only clears those fields and the activity reference.
 */
package id.dev.bukhari.activity.belvilor_najah.offline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class BelvilorNajahDetailOfflineActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the binding as used up.
   */
  public BelvilorNajahDetailOfflineActivity target;

  @UiThread
  public BelvilorNajahDetailOfflineActivity_ViewBinding(BelvilorNajahDetailOfflineActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BelvilorNajahDetailOfflineActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.viewPager = null;
    target.adContainer = null;

  }
}
