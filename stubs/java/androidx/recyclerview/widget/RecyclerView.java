// Stand-in for androidx.recyclerview.widget.RecyclerView: holds a holder for every adapter item, laid out as a list or grid, and scrolls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, nothing is recycled or laid out lazily: every adapter item keeps its own
 * holder and attached view, and only vertical lists and equal-span grids are laid out.
 */
public class RecyclerView extends ViewGroup {

    private Adapter adapter;
    private LayoutManager layoutManager;
    /** One holder per adapter position, in the same order as the child views. */
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private int contentHeight;
    /** Where to scroll at the next layout (position, then offset), -1 when nothing is pending. */
    private int pendingPosition = -1, pendingOffset;
    private float lastTouchY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.observable.views.remove(this);
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.views.add(this);
            // Binding runs at once for every item, where the library creates and binds only the
            // visible holders during layout.
            rebind(0, Integer.MAX_VALUE);
        }
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // A null manager throws here, and a manager already used by another list is simply moved;
        // the library accepts null and rejects a shared manager.
        layoutManager.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Every item is measured anyway, so the hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /** Binds positions start..end-1 (from the first position without a holder at the latest), and drops holders past the item count. */
    private void rebind(int start, int end) {
        int count = adapter.getItemCount();
        while (holders.size() > count) removeHolder(holders.size() - 1);
        for (int position = Math.min(start, holders.size()); position < Math.min(end, count); position++) {
            int type = adapter.getItemViewType(position);
            if (position == holders.size()) {
                addHolder(position, type);
            } else if (holders.get(position).itemViewType != type) {
                removeHolder(position);
                addHolder(position, type);
            }
            bind(holders.get(position), position);
        }
        requestLayout();
    }

    private void insert(int position) {
        if (position > holders.size()) {
            rebind(holders.size(), Integer.MAX_VALUE);
            return;
        }
        addHolder(position, adapter.getItemViewType(position));
        renumber();
        bind(holders.get(position), position);
        requestLayout();
    }

    private void remove(int position) {
        if (position >= holders.size()) return;
        removeHolder(position);
        renumber();
        requestLayout();
    }

    private void addHolder(int position, int type) {
        ViewHolder holder = adapter.onCreateViewHolder(this, type);
        holder.itemViewType = type;
        holder.position = position;
        holders.add(position, holder);
        addView(holder.itemView, position);
    }

    private void removeHolder(int position) {
        ViewHolder holder = holders.remove(position);
        holder.position = -1;
        removeView(holder.itemView);
    }

    private void renumber() {
        for (int index = 0; index < holders.size(); index++) holders.get(index).position = index;
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    private int spanCount() {
        return layoutManager == null ? 1 : layoutManager.spanCount();
    }

    private Rect itemOffsets(View child) {
        Rect sum = new Rect(), offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, child, this, state);
            sum.left += offsets.left;
            sum.top += offsets.top;
            sum.right += offsets.right;
            sum.bottom += offsets.bottom;
        }
        return sum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int span = spanCount();
        int cellSpec = MeasureSpec.makeMeasureSpec((width - getPaddingLeft() - getPaddingRight()) / span, MeasureSpec.EXACTLY);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = getPaddingTop() + getPaddingBottom(), rowHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            Rect offsets = itemOffsets(child);
            int vertical = params.topMargin + params.bottomMargin + offsets.top + offsets.bottom;
            child.measure(getChildMeasureSpec(cellSpec, params.leftMargin + params.rightMargin + offsets.left + offsets.right, params.width),
                    getChildMeasureSpec(unbounded, vertical, params.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + vertical);
            if (index % span == span - 1 || index == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        contentHeight = height;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int span = spanCount();
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / span;
        int rowTop = getPaddingTop(), rowHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            Rect offsets = itemOffsets(child);
            int childLeft = getPaddingLeft() + index % span * cellWidth + params.leftMargin + offsets.left;
            int childTop = rowTop + params.topMargin + offsets.top;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin + offsets.top + offsets.bottom);
            if (index % span == span - 1) {
                rowTop += rowHeight;
                rowHeight = 0;
            }
        }
        if (pendingPosition >= 0 && pendingPosition < getChildCount()) {
            scrollTo(0, getChildAt(pendingPosition).getTop() - getPaddingTop() + pendingOffset);
        } else {
            scrollTo(0, getScrollY());
        }
        pendingPosition = -1;
    }

    /** Keeps the scroll inside the content. */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        // Listeners hear only real scroll changes; the library also calls onScrolled with 0, 0
        // after a layout that changes the visible range.
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, left - oldLeft, top - oldTop);
    }

    /** A drag past the touch slop scrolls the list instead of reaching the item under the finger. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) lastTouchY = event.getY();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastTouchY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scrolling only follows the finger; unlike the library, there is no fling, no edge glow
        // and no nested scrolling.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) scrollBy(0, (int) (lastTouchY - event.getY()));
        lastTouchY = event.getY();
        return true;
    }

    boolean isVisible(View child) {
        return child.getBottom() > getScrollY() && child.getTop() < getScrollY() + getHeight();
    }

    int firstVisiblePosition() {
        for (int index = 0; index < getChildCount(); index++) {
            if (isVisible(getChildAt(index))) return index;
        }
        return -1;
    }

    void scrollToItem(int position, int offset) {
        pendingPosition = position;
        pendingOffset = offset;
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) params) : new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            // Rebinding runs inside this call, where the library defers it to the next layout
            // pass.
            observable.notifyItemRangeChanged(positionStart, itemCount);
        }

        public void notifyItemInserted(int position) {
            // No item animations run here, unlike the library's default animator.
            for (RecyclerView view : observable.views) view.insert(position);
        }

        public void notifyItemRemoved(int position) {
            for (RecyclerView view : observable.views) view.remove(position);
        }
    }

    static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        void notifyChanged() {
            for (RecyclerView view : views) view.rebind(0, Integer.MAX_VALUE);
        }

        void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView view : views) view.rebind(positionStart, positionStart + itemCount);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        /** The view type it was made for. */
        int itemViewType;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /** The position it is bound to, -1 once its item is removed. */
        public int getAdapterPosition() {
            return position;
        }

        public int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        int spanCount() {
            return 1;
        }

        /** The item views on screen. */
        public int getChildCount() {
            int count = 0;
            for (int index = 0; index < recyclerView.getChildCount(); index++) {
                if (recyclerView.isVisible(recyclerView.getChildAt(index))) count++;
            }
            return count;
        }

        public int getItemCount() {
            return recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }

        /** The first visible position and how far the list is scrolled past its top. */
        public Parcelable onSaveInstanceState() {
            Bundle saved = new Bundle();
            int position = recyclerView.firstVisiblePosition();
            saved.putInt("position", position);
            if (position >= 0) {
                saved.putInt("offset", recyclerView.getScrollY() + recyclerView.getPaddingTop() - recyclerView.getChildAt(position).getTop());
            }
            return saved;
        }

        public void onRestoreInstanceState(Parcelable state) {
            Bundle saved = (Bundle) state;
            recyclerView.scrollToItem(saved.getInt("position"), saved.getInt("offset"));
        }
    }

    /**
     * Offsets are the only hook in this stub; onDraw and onDrawOver are absent, so decorations
     * never paint.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    /**
     * Has no onScrollStateChanged, which the library also calls.
     */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
