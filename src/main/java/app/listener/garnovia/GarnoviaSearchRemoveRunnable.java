/*
 * Removes the last entry of activity.results, reports that row to the adapter, then runs search
 * again with the current searchQuery and the stored limit and offset.
 */
package app.listener.garnovia;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaSearchActivity;

public class GarnoviaSearchRemoveRunnable implements Runnable {

    public final GarnoviaSearchActivity activity;
    public final int limit;
    public final int offset;

    public GarnoviaSearchRemoveRunnable(GarnoviaSearchActivity activity, int limit, int offset) {
        this.activity = activity;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public void run() {
        activity.results.remove(activity.results.size() - 1);
        // After removal, the size equals the removed row's former index. With 3 results, row 2 is
        // removed and 2 is notified.
        int scrollPosition = activity.results.size();
        activity.adapter.notifyItemRemoved(scrollPosition);
        activity.search(activity.searchQuery, limit, offset);
    }
}
