/*
 * Wires the answers activity to its layout. The constructor looks up each bound view by id,
 * assigns it to the target's field and forwards refresh-button clicks to onViewClicked. unbind
 * reverses this once, and a second call throws.
 */
package id.dev.bukhari.activity.buku_uas;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class UASJawabanActivity_ViewBinding implements Unbinder {
  public UASJawabanActivity target;

  public View btnRefreshView;

  public UASJawabanActivity_ViewBinding(final UASJawabanActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    // The refresh view is kept in btnRefreshView so that unbind can detach the listener, which
    // holds a reference to the activity.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    btnRefreshView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable step runs,
    // so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UASJawabanActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.viewPager = null;
    target.adContainer = null;
    target.btnRefresh = null;
    target.layoutErrorConnection = null;

    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
