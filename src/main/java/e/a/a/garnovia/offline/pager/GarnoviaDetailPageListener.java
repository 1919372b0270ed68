/*
 * Records the page the ViewPager selects in the offline activity's position field, so that field
 * always holds the page last selected by the user or by code. The other pager callbacks are empty.
 */
package e.a.a.garnovia.offline.pager;

import androidx.viewpager.widget.ViewPager;

import id.dev.bukhari.activity.kitab_garnovia.offline.GarnoviaDetailOfflineActivity;

public class GarnoviaDetailPageListener implements ViewPager.OnPageChangeListener {

    public final GarnoviaDetailOfflineActivity activity;

    public GarnoviaDetailPageListener(GarnoviaDetailOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
