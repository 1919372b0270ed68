// Stand-in for androidx.viewpager.widget.PagerAdapter: the pages a ViewPager shows, one object per position.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Has no notifyDataSetChanged, unlike the library.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);
}
