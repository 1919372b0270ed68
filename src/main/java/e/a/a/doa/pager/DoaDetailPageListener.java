/*
 * Mirrors the ViewPager's selected page into the daily-prayer detail activity's startPosition
 * field each time a page is selected. Scroll progress and scroll-state changes are not handled.
 */
package e.a.a.doa.pager;

import androidx.viewpager.widget.ViewPager;

public class DoaDetailPageListener implements ViewPager.OnPageChangeListener {
    public final id.dev.bukhari.activity.kumpulan_doa.DoaHarianDetailActivity activity;

    public DoaDetailPageListener(id.dev.bukhari.activity.kumpulan_doa.DoaHarianDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.startPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
