package app.listener.uas;

import androidx.viewpager.widget.ViewPager;

import id.dev.bukhari.activity.buku_uas.UASJawabanActivity;

public class JawabanPageListener implements ViewPager.h_2 {

    public final UASJawabanActivity activity;

    public JawabanPageListener(UASJawabanActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(int i, float v, int i2) {

    }

    @Override
    public void b(int i) {

    }

    /**
     * Stores the page index passed to c as the activity's lastPosition; a and b do nothing.
     */
    @Override
    public void c(int i) {
        activity.lastPosition = i;
    }
}
