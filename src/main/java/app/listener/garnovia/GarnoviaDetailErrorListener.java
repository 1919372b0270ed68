/*
 * Handles a fragment's Garnovia load. Success shows the content through showGarnovia. A failure
 * runs loadGarnovia once more with the fragment's "position" argument. If that also fails, the
 * shimmer and content are hidden and the connection error layout is shown.
 */
package app.listener.garnovia;

import android.view.View;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaDetailActivity;

public class GarnoviaDetailErrorListener implements GarnoviaDetailActivity.PlaceholderFragment.LoadCallback {

    public final GarnoviaDetailActivity.PlaceholderFragment fragment;

    public GarnoviaDetailErrorListener(GarnoviaDetailActivity.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.showGarnovia();
    }

    @Override
    public void onError() {
        // getArguments() must be non-null and hold "position". The retry's onError does not load
        // again, so at most two loads run.
        fragment.loadGarnovia(new GarnoviaDetailActivity.PlaceholderFragment.LoadCallback() {
            @Override
            public void onSuccess() {
                fragment.showGarnovia();
            }

            @Override
            public void onError() {
                fragment.shimmerLayout2.setVisibility(View.GONE);
                fragment.layoutGarnovia.setVisibility(View.GONE);
                fragment.layoutErrorConnection.setVisibility(View.VISIBLE);
            }
        }, fragment.getArguments().getString("position"), true);
    }
}
