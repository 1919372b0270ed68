/*
 * Reacts to the outcome of a menu load in the menu activity. Success shows the menu list. Failure
 * starts one more loadMenus call with an inline listener, which either shows the list or hides the
 * shimmer and reveals the connection error layout.
 */
package e.a.a.belvilor.pager;

import android.view.View;

import id.dev.bukhari.activity.belvilor_najah.BelvilorNajahMenuActivity;

public class BelvilorMenuRetryListener implements BelvilorNajahMenuActivity.MenuLoadListener {

    public final BelvilorNajahMenuActivity activity;

    public BelvilorMenuRetryListener(BelvilorNajahMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadSucceeded() {
        activity.showMenuList();
    }

    // Retries the load once; a second failure shows the connection error layout.
    @Override
    public void onLoadFailed() {
        activity.loadMenus(new BelvilorNajahMenuActivity.MenuLoadListener() {
            @Override
            public void onLoadSucceeded() {
                activity.showMenuList();
            }

            @Override
            public void onLoadFailed() {
                // The inner listener has no further retry, so a failing network gets at most two
                // load attempts.
                activity.shimmerLayout.setVisibility(View.GONE);
                activity.layoutErrorConnection.setVisibility(View.VISIBLE);
            }
        }, true);
    }
}
