/*
 * Connects the five @BindView fields of GarnoviaBMBabDetailActivity to the views with matching ids
 * under the given root view. unbind() clears them again. ButterKnife.bind(this) in the activity
 * finds this class by its name, so the class name and the activity's field names have to match.
 */
package id.dev.bukhari.activity.kitab_garnovia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class GarnoviaBMBabDetailActivity_ViewBinding implements Unbinder {
  public GarnoviaBMBabDetailActivity target;

  public GarnoviaBMBabDetailActivity_ViewBinding(GarnoviaBMBabDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error that quotes the field name when the id is absent from the
    // layout or the view has a different type.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewBookmarkDetail = Utils.findRequiredViewAsType(source, R.id.recyclerview_bookmark_detail, "field 'recyclerviewBookmarkDetail'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GarnoviaBMBabDetailActivity target = this.target;
    // A second unbind() call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be collected
    // once the layout is gone.
    target.titleToolbar = null;
    target.toolbar = null;
    target.recyclerviewBookmarkDetail = null;
    target.adContainer = null;
    target.shimmerLayout = null;
  }
}
