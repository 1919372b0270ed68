package app.listener.garnovia;

import android.util.Log;

import d.d.d.v.a0;
import d.d.d.v.d_2;
import d.d.d.v.j_2;
import d.d.d.v.n;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaBMBabDetailActivity;

/**
 * Removes rows from the open folder's list as their documents are deleted; added and modified
 * documents leave the list unchanged.
 */
public class BookmarkDetailSnapshotListener implements j_2 {

    public final GarnoviaBMBabDetailActivity activity;

    public BookmarkDetailSnapshotListener(GarnoviaBMBabDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object snapshots, n error) {
        a0 value = (a0) snapshots;
        // An error is only logged; the list keeps its current rows.
        if (error != null) {
            Log.w("TAG", "listen:error", error);
        } else {
            for (d_2 dc : value.getDocumentChanges()) {
                switch (dc.a) {
                    case ADDED:
                    case MODIFIED:
                        break;
                    case REMOVED:
                        // The removed id's place in indexList is also its row in babList, since
                        // both lists are kept aligned.
                        int remove = activity.indexList.indexOf(dc.b.b("id").intValue());
                        activity.babList.remove(remove);
                        // remove is an int, so this removes by index; an Integer would remove by
                        // value instead.
                        activity.indexList.remove(remove);
                        activity.adapter.notifyItemRemoved(remove);
                        activity.adapter.notifyItemRangeChanged(remove, activity.babList.size());
                        break;
                }
            }
        }
    }
}
