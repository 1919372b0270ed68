/*
 * Keeps the bookmark detail list in step with Firestore removals. Each REMOVED change is looked up
 * by its id in indexList, and that position is removed from both babList and indexList and
 * reported to the adapter. Additions and edits are ignored, and errors are only logged.
 */
package app.listener.garnovia;

import android.util.Log;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaBMBabDetailActivity;

public class BookmarkDetailSnapshotListener implements EventListener<QuerySnapshot> {

    public final GarnoviaBMBabDetailActivity activity;

    public BookmarkDetailSnapshotListener(GarnoviaBMBabDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        if (error != null) {
            Log.w("TAG", "listen:error", error);
        } else {
            for (DocumentChange dc : value.getDocumentChanges()) {
                switch (dc.getType()) {
                    // Firestore reports the initial snapshot's documents as ADDED, so they fall
                    // through here and the load listener's list stays as built.
                    case ADDED:
                    case MODIFIED:
                        break;
                    case REMOVED:
                        // The removed document's id must already be in indexList. For example, id
                        // 42 at position 2 removes the third row from both lists.
                        int removedIndex = activity.indexList.indexOf(dc.getDocument().getLong("id").intValue());
                        activity.babList.remove(removedIndex);
                        // removedIndex is an int, so this removes by index; an Integer would remove
                        // by value instead.
                        activity.indexList.remove(removedIndex);
                        activity.adapter.notifyItemRemoved(removedIndex);
                        // Rows from the removed position onward are rebound so their shifted
                        // positions display correctly.
                        activity.adapter.notifyItemRangeChanged(removedIndex, activity.babList.size());
                        break;
                }
            }
        }
    }
}
