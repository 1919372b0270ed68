/*
 * Responds to a DzikirDetailActivity load. On success it builds the list with setupRecyclerView.
 * On failure it starts one more load, whose own callback either builds the list or replaces the
 * shimmer with the connection error layout. It works directly on the activity's public views and
 * adHelper, so these must exist before any callback fires.
 */
package app.listener.dzikir;

import android.view.View;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.dzikir_tahlil.DzikirDetailActivity;

public class DzikirDetailActionListener implements DzikirDetailActivity.LoadCallback {

    public final DzikirDetailActivity activity;

    public DzikirDetailActionListener(DzikirDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * A first failed load is retried once with a wait dialog; the retry passes true to
     * loadDzikirDetails, unlike the first call.
     */
    @Override
    public void onError() {
        // The wait dialog opened here is dismissed by the retry callback on both outcomes.
        activity.adHelper.showProgress(activity.activity, activity.getString(R.string.dialog_wait_message));
        activity.loadDzikirDetails(new DzikirDetailActivity.LoadCallback() {
            @Override
            public void onFinish() {
                activity.setupRecyclerView();
                activity.adHelper.dismissProgress();
            }

            @Override
            public void onError() {
                activity.adHelper.dismissProgress();
                // The shimmer is hidden so it does not stay visible behind the error layout. The
                // retry's onError does not load again, so at most two loads run.
                activity.shimmerLayout.setVisibility(View.GONE);
                activity.layoutErrorConnection.setVisibility(View.VISIBLE);
            }
        }, true);
    }

    @Override
    public void onFinish() {
        activity.setupRecyclerView();
    }
}
