/*
 * Binds TahlilDetailActivity's views from the inflated layout by id and wires the refresh button.
 * Its click clears tahlilList, calls loadDetails against the main url with a new
 * TahlilDetailActionListener, shows the shimmer and hides the error layout. unbind nulls those
 * fields and removes the listener, and it can run only once.
 */
package id.dev.bukhari.activity.dzikir_tahlil;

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

import app.listener.dzikir.TahlilDetailActionListener;

import id.dev.bukhari.R;

public class TahlilDetailActivity_ViewBinding implements Unbinder {

    public TahlilDetailActivity target;
    public View refreshButtonView;

    /**
     * Every lookup is required, so a missing id or wrong view type throws at bind time, with the
     * quoted field name in the message.
     */
    public TahlilDetailActivity_ViewBinding(final TahlilDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerviewDzikirTahlil = Utils.findRequiredViewAsType(source, R.id.recyclerview_dzikir_tahlil, "field 'recyclerviewDzikirTahlil'", RecyclerView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
        refreshButtonView = view;
        // The debouncing listener ignores a click that follows another too closely, so one tap
        // starts only one load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Clear first, so the list is empty until the answer refills it.
                target.tahlilList.clear();

                target.loadDetails(new TahlilDetailActionListener(target), false);

                target.shimmerLayout.setVisibility(View.VISIBLE);
                target.layoutErrorConnection.setVisibility(View.GONE);
            }
        });
        // Bound after the listener is set, which works because the listener reads it only when
        // clicked.
        target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TahlilDetailActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolbar = null;
        target.toolbar = null;
        target.recyclerviewDzikirTahlil = null;
        target.adContainer = null;
        target.shimmerLayout = null;
        target.btnRefresh = null;
        target.layoutErrorConnection = null;

        // The anonymous listener holds target, and removing it drops that reference from the
        // button.
        refreshButtonView.setOnClickListener(null);
        refreshButtonView = null;

    }
}
