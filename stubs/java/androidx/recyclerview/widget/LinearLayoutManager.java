// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: a one-column list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    /** The first item on screen, -1 when none is. */
    public int findFirstVisibleItemPosition() {
        return recyclerView.firstVisiblePosition();
    }

    /** Puts the item at the top at the next layout. */
    public void scrollToPosition(int position) {
        recyclerView.scrollToItem(position, 0);
    }
}
