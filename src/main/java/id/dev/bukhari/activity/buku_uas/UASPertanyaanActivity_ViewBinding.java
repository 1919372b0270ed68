/*
 * Connects the questions activity to its layout. The constructor finds each view by id, casts it
 * to the field's type and stores it on the target, throwing if a view is missing or of the wrong
 * type, and routes refresh-button clicks to onViewClicked. unbind clears those fields and the
 * click listener, and it can run only once.
 */
package id.dev.bukhari.activity.buku_uas;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class UASPertanyaanActivity_ViewBinding implements Unbinder {
  public UASPertanyaanActivity target;

  public View btnRefreshView;

  public UASPertanyaanActivity_ViewBinding(final UASPertanyaanActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewPertanyaanUas = Utils.findRequiredViewAsType(source, R.id.recyclerview_pertanyaan_uas, "field 'recyclerviewPertanyaanUas'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    // The description string names both the field and the method, so an error for a missing
    // btn_refresh says which bindings needed it.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    btnRefreshView = view;
    // Debounced, so a quick double tap calls onViewClicked once instead of starting two loads.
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
    UASPertanyaanActivity target = this.target;
    // A second unbind fails here because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.recyclerviewPertanyaanUas = null;
    target.adContainer = null;
    target.shimmerLayout = null;
    target.btnRefresh = null;
    target.layoutErrorConnection = null;

    // Detaching the listener drops the view's reference, through the listener, to the activity.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
