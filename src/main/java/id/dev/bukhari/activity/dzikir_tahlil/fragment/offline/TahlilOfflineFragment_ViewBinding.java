/*
 * Binds TahlilOfflineFragment's shimmer and list fields from its root view when ButterKnife.bind
 * builds it; findRequiredViewAsType throws if an id is absent or the view has another type. unbind
 * nulls both fields.
 */
package id.dev.bukhari.activity.dzikir_tahlil.fragment.offline;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class TahlilOfflineFragment_ViewBinding implements Unbinder {
    private TahlilOfflineFragment target;

    public TahlilOfflineFragment_ViewBinding(TahlilOfflineFragment target, View source) {
        this.target = target;

        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
        target.recyclerviewTahlil = Utils.findRequiredViewAsType(source, R.id.recyclerview_tahlil, "field 'recyclerviewTahlil'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TahlilOfflineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a second unbind fail at the check
        // instead of repeating the work.
        this.target = null;

        target.shimmerLayout = null;
        target.recyclerviewTahlil = null;
    }
}
