/*
 * Connects the tahlil detail activity's six annotated view fields to views in a root view, and
 * wires the refresh button's click. Each lookup throws if the id is missing or the view has
 * another type. The refresh view is also held in its own field because unbind needs it to remove
 * the click listener after the activity's fields are nulled. unbind may run only once; a second
 * call finds target null and throws IllegalStateException.
 */
package id.dev.bukhari.activity.dzikir_tahlil.offline;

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

public class TahlilDetailOfflineActivity_ViewBinding implements Unbinder {
    public TahlilDetailOfflineActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    public View btnRefreshView;

    public TahlilDetailOfflineActivity_ViewBinding(final TahlilDetailOfflineActivity target, View source) {
        this.target = target;

        View view;
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerviewDzikirTahlil = Utils.findRequiredViewAsType(source, R.id.recyclerview_dzikir_tahlil, "field 'recyclerviewDzikirTahlil'", RecyclerView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
        // Looked up as a plain View first so it can take the listener and be stored, then cast to
        // TextView for the field.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
        btnRefreshView = view;
        // A click shows the shimmer placeholder and hides the refresh button.
        // DebouncingOnClickListener ignores clicks that follow another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Reads the activity fields at click time through the captured final target;
                // unbind removes this listener so it cannot run once those fields are nulled.
                target.shimmerLayout.setVisibility(View.VISIBLE);
                target.btnRefresh.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void unbind() {
        TahlilDetailOfflineActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a second unbind fails the null check above.
        this.target = null;

        target.titleToolbar = null;
        target.toolbar = null;
        target.recyclerviewDzikirTahlil = null;
        target.adContainer = null;
        target.shimmerLayout = null;
        target.btnRefresh = null;

        // Removing the listener drops the activity reference it holds through target.
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}
