/*
 * Connects the annotated fields of GarnoviaImamOfflineActivity to the views of its inflated
 * layout, and undoes that in unbind. The constructor looks up each view by id, checks its type and
 * stores it on the target. The refresh button also gets a click handler that shows the shimmer and
 * hides the button. The binding keeps both the target and the button, so unbind can clear the
 * fields and detach the listener.
 */
package id.dev.bukhari.activity.kitab_garnovia.offline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

/**
 * Each findRequired call throws if the layout lacks the id, so activity_garnovia_imam must hold all
 * six views.
 */
public class GarnoviaImamOfflineActivity_ViewBinding implements Unbinder {
    /**
     * Kept so the click handler and unbind can reach the activity's fields; unbind sets it to
     * null.
     */
    public GarnoviaImamOfflineActivity target;

    public GarnoviaImamOfflineActivity_ViewBinding(final GarnoviaImamOfflineActivity target, View source) {
        this.target = target;

        target.recyclerviewImam = Utils.findRequiredViewAsType(source, R.id.recyclerview_imam, "field 'recyclerviewImam'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);

        // The button is first found as a plain View because the same object is kept for detaching
        // its listener later; castView then checks that it is a TextView.
        View refreshButtonView = Utils.findRequiredView(source, R.id.btn_refresh,
                "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = Utils.castView(refreshButtonView, R.id.btn_refresh,
                "field 'btnRefresh'", TextView.class);
        this.refreshButtonView = refreshButtonView;
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled.
        refreshButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                GarnoviaImamOfflineActivity timelineActivity = target;
                // Only toggles visibility: the shimmer appears and the refresh button disappears,
                // and no query runs here.
                timelineActivity.shimmerLayout.setVisibility(View.VISIBLE);
                timelineActivity.btnRefresh.setVisibility(View.GONE);
            }
        });
    }

    // Releases the views bound in the constructor
    @Override
    public void unbind() {
        // Meant to run once: the field is cleared first, and the local copy is used for every
        // later step.
        GarnoviaImamOfflineActivity target = this.target;
        this.target = null;
        target.recyclerviewImam = null;
        target.toolbar = null;
        target.adContainer = null;
        target.shimmerLayout = null;
        target.titleToolbar = null;
        target.btnRefresh = null;
        // Detaching the listener drops the anonymous handler, which holds the target activity.
        refreshButtonView.setOnClickListener(null);
        refreshButtonView = null;
    }

    public View refreshButtonView;
}
