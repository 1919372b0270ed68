/*
 * Connects the activity's five annotated view fields to views inside a given root view, and clears
 * them again. The constructor looks up each id and assigns the cast view to its field;
 * findRequiredViewAsType throws if a view is missing or of another type, naming the quoted field.
 * unbind may run once: it drops the activity and nulls those fields.
 */
package id.dev.bukhari.activity.dzikir_tahlil.offline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class DzikirDetailOfflineActivity_ViewBinding implements Unbinder {
    public DzikirDetailOfflineActivity target;

    public DzikirDetailOfflineActivity_ViewBinding(DzikirDetailOfflineActivity target, View source) {
        this.target = target;

        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerviewDzikir = Utils.findRequiredViewAsType(source, R.id.recyclerview_dzikir, "field 'recyclerviewDzikir'", RecyclerView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DzikirDetailOfflineActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind fails the null check above and throws.
        this.target = null;

        target.titleToolbar = null;
        target.toolbar = null;
        target.recyclerviewDzikir = null;
        target.adContainer = null;
        target.shimmerLayout = null;
    }
}
