package e.a.a.eldaza.sunnah.pager;

import android.view.View;

import id.dev.bukhari.activity.eldaza_sunnah.EldazaSunnahDetailActivity;

/**
 * Callback for the first detail load. Success rebuilds the pager; failure reloads once with true,
 * and a second failure shows the error layout.
 */
public class EldazaSunnahDetailRetryListener implements EldazaSunnahDetailActivity.DetailLoadCallback {
    public final EldazaSunnahDetailActivity activity;

    public EldazaSunnahDetailRetryListener(EldazaSunnahDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onLoadFinished() {
        // A new adapter is built on every successful load so that the pager shows the freshly
        // loaded details.
        activity.pagerAdapter = activity.new DetailPagerAdapter(activity.getSupportFragmentManager());
        activity.viewPager.setAdapter(activity.pagerAdapter);
        // This must follow setAdapter, because a pager without an adapter has no pages to move to.
        // It returns the pager to currentPosition.
        activity.viewPager.setCurrentItem(activity.currentPosition);
    }

    // Retries the load once; a second failure shows the connection error layout.
    @Override
    public void onLoadFailed() {

        activity.loadDetails(new EldazaSunnahDetailActivity.DetailLoadCallback() {
            @Override
            public void onLoadFinished() {
                activity.pagerAdapter = activity.new DetailPagerAdapter(activity.getSupportFragmentManager());
                activity.viewPager.setAdapter(activity.pagerAdapter);
                activity.viewPager.setCurrentItem(activity.currentPosition);
            }

            @Override
            public void onLoadFailed() {
                activity.layoutErrorConnection.setVisibility(View.VISIBLE);
            }
        },true);

    }
}
