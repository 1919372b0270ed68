// Stand-in for androidx.viewpager.widget.ViewPager: shows the adapter's current page, steps a page per fling, and reports page changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages swap by visibility rather than sliding, so unlike the library there is no drag animation,
 * and onPageScrolled and onPageScrollStateChanged are never called.
 */
public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final SparseArray<Object> pages = new SparseArray<>();
    private final GestureDetector swipes;
    private PagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipes = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // One fling moves one page; a slow drag without a fling never changes page, unlike
                // the library, which also settles by drag distance.
                setCurrentItem(currentItem + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    /** The old adapter's pages are taken down; the new one's appear at the next layout, on page 0. */
    public void setAdapter(PagerAdapter adapter) {
        for (int index = 0; index < pages.size(); index++) {
            this.adapter.destroyItem(this, pages.keyAt(index), pages.valueAt(index));
        }
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the page (kept within the adapter's pages) and tells the listeners if it changed. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
        requestLayout();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        populate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Makes the current page and its neighbours, and takes down pages further away. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        for (int index = pages.size() - 1; index >= 0; index--) {
            int position = pages.keyAt(index);
            // The off-screen limit is fixed at one page on each side, where the library lets
            // setOffscreenPageLimit change it.
            if (Math.abs(position - currentItem) > 1) {
                adapter.destroyItem(this, position, pages.valueAt(index));
                pages.removeAt(index);
            }
        }
        for (int position = Math.max(0, currentItem - 1); position <= Math.min(adapter.getCount() - 1, currentItem + 1); position++) {
            if (pages.get(position) == null) {
                pages.put(position, adapter.instantiateItem(this, position));
            }
        }
        showCurrentPage();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrentPage();
    }

    /** Only the current page's view is shown. */
    private void showCurrentPage() {
        Object current = pages.get(currentItem);
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            boolean shown = current != null && adapter.isViewFromObject(child, current);
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipes.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        swipes.onTouchEvent(event);
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
