/*
 * Acts on the menu activity's load result. A finished load shows the menus. A failed load calls
 * loadMenus once more with an inline callback, which shows the menus on success or hides the
 * shimmer and shows the connection error layout on failure.
 */
package e.a.a.eldaza.sunnah.pager;

import android.view.View;

import id.dev.bukhari.activity.eldaza_sunnah.EldazaSunnahMenuActivity;

public class EldazaSunnahMenuRetryListener implements EldazaSunnahMenuActivity.MenuLoadCallback {
    public final EldazaSunnahMenuActivity activity;

    public EldazaSunnahMenuRetryListener(EldazaSunnahMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFinished() {
        activity.showMenus();
    }

    // Retries the load once; a second failure shows the connection error layout.
    @Override
    public void onLoadFailed() {
        activity.loadMenus(new EldazaSunnahMenuActivity.MenuLoadCallback() {
            @Override
            public void onLoadFinished() {
                activity.showMenus();
            }

            @Override
            public void onLoadFailed() {
                // Both views are set because the shimmer would otherwise stay visible alongside
                // the error layout.
                activity.shimmerLayout.setVisibility(View.GONE);
                activity.layoutErrorConnection.setVisibility(View.VISIBLE);
            }
        }, true);
    }
}
