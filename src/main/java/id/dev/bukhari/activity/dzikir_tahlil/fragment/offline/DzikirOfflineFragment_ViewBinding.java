/*
 * Assigns DzikirOfflineFragment's list and shimmer fields from the inflated root when
 * ButterKnife.bind constructs it, failing if either id is missing or has another type; unbind
 * nulls both.
 */
package id.dev.bukhari.activity.dzikir_tahlil.fragment.offline;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class DzikirOfflineFragment_ViewBinding implements Unbinder {
    private DzikirOfflineFragment target;

    public DzikirOfflineFragment_ViewBinding(DzikirOfflineFragment target, View source) {
        this.target = target;

        target.recyclerviewDzikir = Utils.findRequiredViewAsType(source, R.id.recyclerview_dzikir, "field 'recyclerviewDzikir'", RecyclerView.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DzikirOfflineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat call fail at the check above instead of touching
        // the fragment again.
        this.target = null;

        target.recyclerviewDzikir = null;
        target.shimmerLayout = null;
    }
}
