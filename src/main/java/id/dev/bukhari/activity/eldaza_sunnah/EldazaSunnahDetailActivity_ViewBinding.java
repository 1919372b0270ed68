/*
 * Connects the detail activity's fields to views in its layout and wires the refresh button;
 * unbind reverses this and can run only once. A refresh click reruns loadDetails against the main
 * server with a new retry listener and hides the connection error layout.
 */
package id.dev.bukhari.activity.eldaza_sunnah;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import e.a.a.eldaza.sunnah.pager.EldazaSunnahDetailRetryListener;

import id.dev.bukhari.R;

public class EldazaSunnahDetailActivity_ViewBinding implements Unbinder {
  public EldazaSunnahDetailActivity target;

  public View btnRefreshView;

  public EldazaSunnahDetailActivity_ViewBinding(final EldazaSunnahDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
    // Looked up as a plain View first so the same object can be kept in btnRefreshView, where
    // unbind removes its listener.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    btnRefreshView = view;
    // DebouncingOnClickListener ignores further clicks until the accepted one has been handled, so
    // a quick double tap starts only one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Retry loading and hide the connection error layout
        target.loadDetails(new EldazaSunnahDetailRetryListener(target), false);
        // The request is only queued at this point, so the error layout hides before any answer
        // arrives.
        target.layoutErrorConnection.setVisibility(View.GONE);
      }
    });
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EldazaSunnahDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.viewPager = null;
    target.adContainer = null;
    target.navView = null;
    target.btnRefresh = null;
    target.layoutErrorConnection = null;

    // Removes the click listener so the button no longer holds the handler that refers to the
    // activity.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
