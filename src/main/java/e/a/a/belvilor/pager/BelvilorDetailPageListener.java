/*
 * Writes each page index the ViewPager selects into the detail activity's currentPosition field,
 * so other code in the activity can read which page is showing. The scroll and scroll-state
 * callbacks do nothing.
 */
package e.a.a.belvilor.pager;

import androidx.viewpager.widget.ViewPager;

import id.dev.bukhari.activity.belvilor_najah.BelvilorNajahDetailActivity;

public class BelvilorDetailPageListener implements ViewPager.OnPageChangeListener {
    public final BelvilorNajahDetailActivity activity;

    public BelvilorDetailPageListener(BelvilorNajahDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
