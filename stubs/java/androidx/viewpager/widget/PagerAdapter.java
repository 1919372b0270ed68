// Stand-in for androidx.viewpager.widget.PagerAdapter: the pages a ViewPager shows, one object per position.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    /** Subclasses override either spelling of getCount; each one answers with the other. */
    public int getCount() {
        return c();
    }

    /** getCount */
    public int c() {
        return getCount();
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    /** instantiateItem */
    public final Object d(ViewGroup container, int position) {
        return instantiateItem(container, position);
    }

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);
}
