/*
 * Fills the detail activity's five view fields from its layout, throwing if an id is missing or
 * has the wrong type, and unbind nulls them again. No listeners are set here; the activity
 * attaches its own listeners in onCreate after binding.
 */
package id.dev.bukhari.activity.kitab_garnovia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.dev.bukhari.R;

public class GarnoviaSearchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used to refuse a second call.
   */
  public GarnoviaSearchDetailActivity target;

  public GarnoviaSearchDetailActivity_ViewBinding(GarnoviaSearchDetailActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    GarnoviaSearchDetailActivity target = this.target;
    // A repeated unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.viewPager = null;
    target.adContainer = null;
    target.navView = null;
  }
}
