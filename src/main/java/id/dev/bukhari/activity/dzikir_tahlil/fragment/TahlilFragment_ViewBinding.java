/*
 * Connects TahlilFragment's annotated fields to views in its inflated layout and wires the refresh
 * button; ButterKnife.bind in the fragment constructs it with the fragment and its root view. A
 * refresh tap repeats the fragment's start-up choice between the remote-config lookup and
 * loadMenus, then shows the shimmer and hides the error panel. unbind clears each field it set and
 * the click listener.
 */
package id.dev.bukhari.activity.dzikir_tahlil.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class TahlilFragment_ViewBinding implements Unbinder {
    private TahlilFragment target;

    public View viewBtnRefresh;

    public TahlilFragment_ViewBinding(final TahlilFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the description names both the
        // field and the click handler for that error.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
        viewBtnRefresh = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps starts one load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                TahlilFragment fragment = target;
                if (fragment.dzikirUrl.equals("AHA")) {
                    fragment.fetchRemoteConfig();
                } else {
                    fragment.loadMenus();
                }
                // Volley posts its answers to the main thread, so they arrive after this handler
                // returns and can still hide the shimmer shown here.
                fragment.shimmerLayout.setVisibility(View.VISIBLE);
                fragment.layoutErrorConnection.setVisibility(View.GONE);
            }
        });
        target.recyclerviewTahlil = Utils.findRequiredViewAsType(source, R.id.recyclerview_tahlil, "field 'recyclerviewTahlil'", RecyclerView.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
        target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TahlilFragment target = this.target;
        // Nulling target on the first call makes any second call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnRefresh = null;
        target.recyclerviewTahlil = null;
        target.shimmerLayout = null;
        target.layoutErrorConnection = null;

        viewBtnRefresh.setOnClickListener(null);
        viewBtnRefresh = null;
    }
}
