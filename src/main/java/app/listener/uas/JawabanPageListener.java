/*
 * Follows page changes of the answer ViewPager and writes the newest selection into
 * UASJawabanActivity's public lastPosition field, overwriting any earlier value.
 */
package app.listener.uas;

import androidx.viewpager.widget.ViewPager;

import id.dev.bukhari.activity.buku_uas.UASJawabanActivity;

public class JawabanPageListener implements ViewPager.OnPageChangeListener {

    public final UASJawabanActivity activity;

    public JawabanPageListener(UASJawabanActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Stores the selected page index as the activity's lastPosition; scrolling does nothing.
     */
    @Override
    public void onPageSelected(int position) {
        // ViewPager passes zero-based indices, so selecting the first page stores 0.
        activity.lastPosition = position;
    }
}
