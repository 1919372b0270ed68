// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter (obfuscated b.m.d.s): each page is a fragment added into the pager.
package b.m.d;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

public abstract class s extends PagerAdapter {
    private final o fragmentManager;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    /** Every page runs the whole lifecycle, whatever the behavior asks. */
    public s(o fragmentManager, int behavior) {
        this.fragmentManager = fragmentManager;
    }

    /** Subclasses override either spelling of getItem; each one answers with the other. */
    public Fragment getItem(int position) {
        return f(position);
    }

    /** getItem */
    public Fragment f(int position) {
        return getItem(position);
    }

    /**
     * The page's fragment, added into the container once. A fragment the platform restored under
     * the page's tag (after a recreate) is taken back instead of making a new one.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            String tag = "page:" + container.getId() + ":" + position;
            fragment = (Fragment) fragmentManager.platform.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = getItem(position);
                fragmentManager.platform.beginTransaction().add(container.getId(), fragment, tag).commitNowAllowingStateLoss();
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        fragmentManager.platform.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
