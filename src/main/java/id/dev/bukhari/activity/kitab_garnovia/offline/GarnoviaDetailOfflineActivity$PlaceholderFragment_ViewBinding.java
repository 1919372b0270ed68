/*
 * Connects the seven views of one offline garnovia page to a PlaceholderFragment. The fragment's
 * onCreateView calls ButterKnife.bind with the inflated page as the source, so every lookup
 * searches that page rather than the activity. Each lookup throws an IllegalStateException naming
 * the field if the layout lacks the id or the view has another type. unbind nulls the same seven
 * fields, and only once.
 */
package id.dev.bukhari.activity.kitab_garnovia.offline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

/**
 * Binds one offline page's views by id; unbind clears them.
 */
public class GarnoviaDetailOfflineActivity$PlaceholderFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws.
     */
    public GarnoviaDetailOfflineActivity.PlaceholderFragment target;

    public GarnoviaDetailOfflineActivity$PlaceholderFragment_ViewBinding(GarnoviaDetailOfflineActivity.PlaceholderFragment target, View source) {
        this.target = target;

        target.txtKitabIndonesia = Utils.findRequiredViewAsType(source, R.id.txt_kitab_indonesia, "field 'txtKitabIndonesia'", TextView.class);
        target.txtBabIndonesia = Utils.findRequiredViewAsType(source, R.id.txt_bab_indonesia, "field 'txtBabIndonesia'", TextView.class);
        target.txtIdGarnovia = Utils.findRequiredViewAsType(source, R.id.txt_id_garnovia, "field 'txtIdGarnovia'", TextView.class);
        target.txtIsiArabic = Utils.findRequiredViewAsType(source, R.id.txt_isi_arabic, "field 'txtIsiArabic'", TextView.class);
        target.txtIsiIndonesia = Utils.findRequiredViewAsType(source, R.id.txt_isi_indonesia, "field 'txtIsiIndonesia'", TextView.class);
        // The shimmer and the content layout are bound too, because onCreateView swaps their
        // visibility after filling in the texts.
        target.shimmerLayout2 = Utils.findRequiredViewAsType(source, R.id.shimmer_layout_2, "field 'shimmerLayout2'", RelativeLayout.class);
        target.layoutGarnovia = Utils.findRequiredViewAsType(source, R.id.layout_garnovia, "field 'layoutGarnovia'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GarnoviaDetailOfflineActivity.PlaceholderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtKitabIndonesia = null;
        target.txtBabIndonesia = null;
        target.txtIdGarnovia = null;
        target.txtIsiArabic = null;
        target.txtIsiIndonesia = null;
        target.shimmerLayout2 = null;
        target.layoutGarnovia = null;
    }
}
