/*
 * Keeps the offline detail activity's startPosition equal to whichever page the ViewPager has just
 * selected, so the activity can read the shown page from that field. Scroll and scroll-state
 * events are ignored.
 */
package e.a.a.belvilor.offline.pager;

import androidx.viewpager.widget.ViewPager;

import id.dev.bukhari.activity.belvilor_najah.offline.BelvilorNajahDetailOfflineActivity;

public class BelvilorDetailOfflinePageListener implements ViewPager.OnPageChangeListener {

    public final BelvilorNajahDetailOfflineActivity activity;

    public BelvilorDetailOfflinePageListener(BelvilorNajahDetailOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only a completed page selection is recorded here, not each partial scroll.
        activity.startPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
