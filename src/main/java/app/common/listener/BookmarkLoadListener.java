/*
 * Handles the finished Firestore query for the user's bookmark folders. It closes the progress
 * indicator, turns each returned document into a GarnoviaBMHeader appended to the dialog's list,
 * and installs an adapter that carries the hadith to be saved. On success the dialog's panels are
 * made visible and it is shown; on failure only an error toast appears and the dialog stays
 * hidden.
 */
package app.common.listener;

import android.view.View;

import app.adapter.garnovia.BookmarkHeaderDialogAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import id.dev.bukhari.libs.dialog.DialogGarnovia;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMHeader;

/**
 * Fills the bookmark dialog with the user's folders; a tap on a folder saves the dialog's hadith
 * into it.
 */
public class BookmarkLoadListener implements OnCompleteListener<QuerySnapshot> {

    /**
     * The dialog whose list, views and hadith fields this listener reads and fills.
     */
    public final DialogGarnovia dialog;

    public BookmarkLoadListener(DialogGarnovia dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        // Dismissed first, so the wait indicator goes away whether the query succeeded or failed.
        dialog.helper.dismissProgress();
        if (task.isSuccessful()) {
            for (QueryDocumentSnapshot document : task.getResult()) {
                // Appends rather than replaces, so headers already in bookmarkHeaders stay; a
                // field missing from a document comes through as a null string.
                dialog.bookmarkHeaders.add(new GarnoviaBMHeader(document.getString("folder_id"),
                        document.getString("folder_name"), document.getString("folder_create_date")));
            }
            // The adapter takes imam id, row id, bab and tema, in the order GarnoviaBMDetail stores them.
            dialog.recyclerviewBookmarkList.setAdapter(new BookmarkHeaderDialogAdapter(dialog.context, dialog.bookmarkHeaders,
                    dialog.user, dialog.imamId, dialog.garnoviaId, dialog.chapter, dialog.garnoviaText));
            dialog.dialogMain.setVisibility(View.VISIBLE);
            dialog.layoutDialogNewBookmark.setVisibility(View.VISIBLE);
            // Shown only after the adapter is set, so the folder list is already filled when the
            // dialog appears.
            dialog.show();
        } else {
            dialog.helper.showErrorToast(dialog.context);
        }
    }
}
