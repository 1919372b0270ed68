/*
 * Item decoration that insets every child by the same amount on all four sides.
 */
package app.shared.common.util.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space, in pixels, around every item of a list or grid.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Offsets are read on layout, so a changed value shows only after the list lays out again.
     */
    public int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to each item, so neighbours end up twice the spacing apart: spacing 8 gives 16
        // pixels between items and 8 at the list edges.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
