/*
 * Connects the activity's view fields to views found by id under the given root view, and wires
 * the refresh button. Pressing refresh reloads the page at the activity's current pageSize and
 * offset, shows the loading placeholder and hides the error layout. unbind clears every bound
 * field and the click listener, and may run only once.
 */
package id.dev.bukhari.activity.kitab_garnovia;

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

public class GarnoviaBabActivity_ViewBinding implements Unbinder {
    public GarnoviaBabActivity target;
    public View refreshView;

    public GarnoviaBabActivity_ViewBinding(GarnoviaBabActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source or the view has another type.
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerviewBab = Utils.findRequiredViewAsType(source, R.id.recyclerview_bab, "field 'recyclerviewBab'", RecyclerView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
        View scrollableView;
        target.btnRefresh = Utils.castView(scrollableView = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'"), R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
        this.refreshView = scrollableView;
        // DebouncingOnClickListener drops repeated taps arriving before the first one has been
        // handled.
        scrollableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View mainView) {
                GarnoviaBabActivity activity = target;
                // offset is not reset here; after a first-page failure it is still 0, so the first
                // page is asked for again.
                activity.loadBabs(activity.pageSize, activity.offset);
                activity.shimmerLayout.setVisibility(View.VISIBLE);
                activity.layoutErrorConnection.setVisibility(View.GONE);
            }
        });
        // Bound after the click listener is set, which is harmless because the listener reads this
        // field only when tapped, after the constructor has returned.
        target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GarnoviaBabActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolbar = null;
        target.toolbar = null;
        target.recyclerviewBab = null;
        target.adContainer = null;
        target.shimmerLayout = null;
        target.btnRefresh = null;
        target.layoutErrorConnection = null;

        refreshView.setOnClickListener(null);
        refreshView = null;
    }

}
