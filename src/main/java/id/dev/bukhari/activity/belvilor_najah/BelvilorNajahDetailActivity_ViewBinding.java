/*
 * Looks up the detail screen's views in the given root view, stores them on the activity's fields,
 * and attaches the refresh button's click handler. The constructor must run after the layout is
 * set, because each lookup fails when its id is absent from it. unbind reverses both steps: it
 * clears the activity's view fields and detaches the handler. It is meant to run once per binding.
 */
package id.dev.bukhari.activity.belvilor_najah;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.dev.bukhari.R;

public class BelvilorNajahDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public BelvilorNajahDetailActivity target;

  /**
   * Kept only so unbind can take the click listener off the refresh button.
   */
  public View view1;

  @UiThread
  public BelvilorNajahDetailActivity_ViewBinding(BelvilorNajahDetailActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    view1 = view;
    // The listener reads target.layoutErrorConnection when the button is clicked, not now.
    // Assigning that field a few lines below therefore comes in time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Starts a new load first, then hides the connection-error panel.
        target.loadDetails();
        target.layoutErrorConnection.setVisibility(View.GONE);
      }
    });
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BelvilorNajahDetailActivity target = this.target;
    // A second unbind throws here instead of writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.viewPager = null;
    target.adContainer = null;
    target.navView = null;
    target.btnRefresh = null;
    target.layoutErrorConnection = null;

    view1.setOnClickListener(null);
    view1 = null;

  }
}
