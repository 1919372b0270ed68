package app.listener.garnovia;

import android.view.View;

import app.adapter.garnovia.BookmarkBabAdapter;
import app.common.HadithUtils;

import d.d.a.b.n.d_2;
import d.d.a.b.n.i_2;
import d.d.d.v.a0;
import d.d.d.v.y;
import d.d.d.v.z;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaBMBabDetailActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMBab;

public class BookmarkDetailLoadListener implements d_2<a0> {

    public final GarnoviaBMBabDetailActivity activity;

    public BookmarkDetailLoadListener(GarnoviaBMBabDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2<a0> task) {
        // Only a successful query is handled; otherwise the shimmer stays and the list is never
        // shown.
        if (task.m()) {
            // Listen for bookmarks of this folder being removed while the screen is open
            y query = HadithUtils.firestore.a("a_user_data").i(activity.userUid).a("bookmark_detail").g("folder_id", activity.folderId);
            BookmarkDetailSnapshotListener snapshotListener = new BookmarkDetailSnapshotListener(activity);
            // The registration is kept on the activity, and the snapshot listener is attached
            // before babList is filled below.
            activity.listenerRegistration = query.addSnapshotListener(snapshotListener);
            for (z document : task.j()) {
                // These activity fields are overwritten per document and end holding the last
                // document's values.
                activity.position = document.b("id").intValue();
                String string = document.c("id_imam", String.class);
                activity.selectedKey = string;
                activity.selectedTitle = document.c("bab_indonesia", String.class);
                activity.selectedNote = document.c("tema_indonesia", String.class);
                GarnoviaBMBab bab = new GarnoviaBMBab(activity.position, activity.selectedKey, activity.selectedTitle, activity.selectedNote);
                // A document whose id is already in indexList is skipped, so babList and indexList
                // stay the same length and aligned index for index.
                if (!activity.indexList.isEmpty()) {
                    if (activity.indexList.contains(activity.position)) continue;
                }
                activity.babList.add(bab);
                activity.indexList.add(activity.position);
            }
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
