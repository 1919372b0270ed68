/*
 * Removes the last entry of activity.babs, reports that row to the adapter, then loads the next
 * page with the stored limit and offset.
 */
package app.listener.garnovia;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaBabActivity;

public class BabRemoveRunnable implements Runnable {

    public final GarnoviaBabActivity activity;
    public final int limit;
    public final int offset;

    public BabRemoveRunnable(GarnoviaBabActivity activity, int limit, int offset) {
        this.activity = activity;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public void run() {
        activity.babs.remove(activity.babs.size() - 1);
        // After removal, the size equals the removed row's former index. With 5 items, row 4 is
        // removed and 4 is notified.
        int scrollPosition = activity.babs.size();
        activity.adapter.notifyItemRemoved(scrollPosition);
        activity.loadBabs(limit, offset);
    }
}
