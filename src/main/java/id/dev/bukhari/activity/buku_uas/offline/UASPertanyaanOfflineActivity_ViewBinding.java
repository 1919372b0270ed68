/*
 * Fills UASPertanyaanOfflineActivity's five view fields from the layout and nulls them on unbind.
 * Every lookup is required, so a missing id or a view of another type makes the constructor throw;
 * setupList then relies on both the shimmer and the list being set.
 */
package id.dev.bukhari.activity.buku_uas.offline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

/**
 * Binds the offline question screen's views from the online screen's layout.
 */
public class UASPertanyaanOfflineActivity_ViewBinding implements Unbinder {
  public UASPertanyaanOfflineActivity target;

  public UASPertanyaanOfflineActivity_ViewBinding(UASPertanyaanOfflineActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewPertanyaanUas = Utils.findRequiredViewAsType(source, R.id.recyclerview_pertanyaan_uas, "field 'recyclerviewPertanyaanUas'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UASPertanyaanOfflineActivity target = this.target;
    // target is nulled before the fields, so only the first unbind clears them and a second one
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null.
    target.titleToolbar = null;
    target.toolbar = null;
    target.recyclerviewPertanyaanUas = null;
    target.adContainer = null;
    target.shimmerLayout = null;
  }
}
