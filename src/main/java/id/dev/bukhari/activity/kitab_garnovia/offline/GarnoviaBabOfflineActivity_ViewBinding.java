/*
 * Connects the five views the offline bab screen uses, each looked up under the given root view
 * and cast to its field's type. ButterKnife's findRequiredViewAsType throws an
 * IllegalStateException naming the field if an id is missing or has another type. unbind nulls the
 * same five fields.
 */
package id.dev.bukhari.activity.kitab_garnovia.offline;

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
 * Binds GarnoviaBabOfflineActivity's views by id; unbind clears them.
 */
public class GarnoviaBabOfflineActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs and is null afterwards.
     */
    public GarnoviaBabOfflineActivity target;

    public GarnoviaBabOfflineActivity_ViewBinding(GarnoviaBabOfflineActivity target, View source) {
        this.target = target;

        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerviewBab = Utils.findRequiredViewAsType(source, R.id.recyclerview_bab, "field 'recyclerviewBab'", RecyclerView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GarnoviaBabOfflineActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolbar = null;
        target.toolbar = null;
        target.recyclerviewBab = null;
        target.adContainer = null;
        target.shimmerLayout = null;
    }
}
