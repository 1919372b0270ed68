/*
 * Handles a finished Firestore query for a bookmark folder's entries. On success it registers a
 * live listener for that folder, then fills babList and indexList in parallel, one entry per bab
 * id. It then binds a new BookmarkBabAdapter and swaps the shimmer for the list. A failed task
 * changes nothing, so the shimmer stays visible.
 */
package app.listener.garnovia;

import android.view.View;

import app.adapter.garnovia.BookmarkBabAdapter;
import app.common.HadithUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaBMBabDetailActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMBab;

public class BookmarkDetailLoadListener implements OnCompleteListener<QuerySnapshot> {

    public final GarnoviaBMBabDetailActivity activity;

    public BookmarkDetailLoadListener(GarnoviaBMBabDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        // Nothing runs on failure, so no snapshot listener is registered and the list is never
        // shown.
        if (task.isSuccessful()) {
            // Listen for bookmarks of this folder being removed while the screen is open
            Query query = HadithUtils.firestore.collection("a_user_data").document(activity.userUid).collection("bookmark_detail").whereEqualTo("folder_id", activity.folderId);
            BookmarkDetailSnapshotListener snapshotListener = new BookmarkDetailSnapshotListener(activity);
            // The registration is stored on the activity and replaces any value held there before.
            // It is created before the lists are filled.
            activity.listenerRegistration = query.addSnapshotListener(snapshotListener);
            for (QueryDocumentSnapshot document : task.getResult()) {
                // Every document needs a numeric "id", or intValue throws NullPointerException.
                // After the loop, babId and the other activity fields hold the last document's
                // values.
                activity.babId = document.getLong("id").intValue();
                activity.imamId = document.getString("id_imam");
                activity.babIndonesia = document.getString("bab_indonesia");
                activity.temaIndonesia = document.getString("tema_indonesia");
                GarnoviaBMBab bab = new GarnoviaBMBab(activity.babId, activity.imamId, activity.babIndonesia, activity.temaIndonesia);
                // Ids already in indexList are skipped, so each id appears once and babList and
                // indexList stay aligned by position. BookmarkDetailSnapshotListener depends on
                // that alignment when it removes rows.
                if (!activity.indexList.isEmpty()) {
                    if (activity.indexList.contains(activity.babId)) continue;
                }
                activity.babList.add(bab);
                activity.indexList.add(activity.babId);
            }
            // A new adapter is built over the same lists after every successful load.
            activity.adapter = new BookmarkBabAdapter(
                    activity.activity,
                    activity.babList,
                    activity.userUid,
                    activity.indexList,
                    activity.folderName,
                    activity.folderId
            );
            activity.recyclerviewBookmarkDetail.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            activity.shimmerLayout.setVisibility(View.GONE);
            activity.recyclerviewBookmarkDetail.setVisibility(View.VISIBLE);
        }
    }
}
