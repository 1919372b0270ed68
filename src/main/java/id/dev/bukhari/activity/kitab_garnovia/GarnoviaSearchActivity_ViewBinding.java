/*
 * Fills GarnoviaSearchActivity's view fields from the inflated layout and sends clicks on its
 * search-tools and refresh buttons to the activity. Each lookup resolves one id and throws if the
 * view is missing or of the wrong type. The binder keeps its own references to the two button
 * views so that unbind can detach their listeners after the activity fields are nulled. Unbind may
 * run only once per binder.
 */
package id.dev.bukhari.activity.kitab_garnovia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

/**
 * Binds GarnoviaSearchActivity's views and sends clicks from both buttons to the same onViewClicked,
 * which must tell them apart by the clicked view's id.
 */
public class GarnoviaSearchActivity_ViewBinding implements Unbinder {
  public GarnoviaSearchActivity target;

  /**
   * Raw search-tools view, kept here because unbind nulls target.btnSearchTools before it removes
   * this view's listener.
   */
  public View btnSearchToolsView;

  /**
   * Raw refresh view, kept for the same reason as btnSearchToolsView.
   */
  public View btnRefreshView;

  public GarnoviaSearchActivity_ViewBinding(final GarnoviaSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewSearchGarnovia = Utils.findRequiredViewAsType(source, R.id.recyclerview_search_garnovia, "field 'recyclerviewSearchGarnovia'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    // The untyped view is fetched first so that the same object can get the listener, while
    // castView stores a TextView-typed copy in the activity field.
    view = Utils.findRequiredView(source, R.id.btn_search_tools, "field 'btnSearchTools' and method 'onViewClicked'");
    target.btnSearchTools = Utils.castView(view, R.id.btn_search_tools, "field 'btnSearchTools'", TextView.class);
    btnSearchToolsView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    target.txtSearchInfo = Utils.findRequiredViewAsType(source, R.id.txt_search_info, "field 'txtSearchInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
    target.txtSearchResult = Utils.findRequiredViewAsType(source, R.id.txt_search_result, "field 'txtSearchResult'", TextView.class);
  }

  @Override
  public void unbind() {
    GarnoviaSearchActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchview = null;
    target.toolbar = null;
    target.recyclerviewSearchGarnovia = null;
    target.adContainer = null;
    target.btnSearchTools = null;
    target.shimmerLayout = null;
    target.txtSearchInfo = null;
    target.btnRefresh = null;
    target.layoutErrorConnection = null;
    target.txtSearchResult = null;

    // The listeners are cleared so the anonymous classes, which capture target, no longer tie the
    // activity to these views.
    btnSearchToolsView.setOnClickListener(null);
    btnSearchToolsView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
