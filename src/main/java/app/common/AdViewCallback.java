/*
 * Reacts to banner ad load results. A failed load hides the ad's container and tags the AdView
 * with false. A successful load shows the container and sets the RecyclerView's bottom margin to
 * the margin_recyclerview_item dimension, keeping its other three margins.
 */
package app.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import id.dev.bukhari.R;

public class AdViewCallback extends AdListener {
    public final RecyclerView recyclerView;
    public final AdView adView;
    public final Activity activity;
    public final FrameLayout layout;

    public AdViewCallback(HadithUtils owner, FrameLayout layout, Activity activity, RecyclerView recyclerView, AdView adView) {
        super();
        this.layout = layout;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        layout.setVisibility(View.GONE);
        // A later onAdLoaded does not change this tag.
        adView.setTag(false);
    }

    @Override
    public void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);

        // Resolved in pixels, which is what setMargins expects.
        int marginBottom = activity.getResources().getDimensionPixelSize(R.dimen.margin_recyclerview_item);
        if (recyclerView != null) {
            // The RecyclerView's layout params must be MarginLayoutParams; any other type makes
            // this cast throw ClassCastException.
            ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            mParams.setMargins(
                    mParams.leftMargin,
                    mParams.topMargin,
                    mParams.rightMargin,
                    marginBottom);
        }
    }
}
