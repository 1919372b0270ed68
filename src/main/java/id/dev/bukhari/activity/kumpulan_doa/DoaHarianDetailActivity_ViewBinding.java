/*
 * Assigns DoaHarianDetailActivity's five bound views from its layout and clears them on unbind.
 * This screen binds no click handlers, so nothing else is wired here.
 */
package id.dev.bukhari.activity.kumpulan_doa;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.dev.bukhari.R;

public class DoaHarianDetailActivity_ViewBinding implements Unbinder {
  public DoaHarianDetailActivity target;

  public DoaHarianDetailActivity_ViewBinding(DoaHarianDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id fails while the activity binds in onCreate.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind throws instead of clearing twice.
    DoaHarianDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.viewPager = null;
    target.adContainer = null;
    target.navView = null;
  }
}
