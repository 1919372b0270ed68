/*
 * Chains the second write after a new folder document is created. The hadith detail is set under
 * a_user_data, the user's uid, then bookmark_detail, keyed by folder id and row id. Success of
 * that write closes the progress and toasts the folder name; failure goes to
 * BookmarkSaveErrorListener.
 */
package app.common.listener;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

import app.common.HadithUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.dialog.DialogGarnovia;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMDetail;

/**
 * After a new folder is saved, saves the hadith into it under the key folder id, a dash and row id.
 */
public class BookmarkSaveListener implements OnSuccessListener<DocumentReference> {

    public final DialogGarnovia dialog;
    /**
     * Id of the folder just written; it forms the first half of the detail document's key.
     */
    public final String folderId;
    public final GarnoviaBMDetail detail;
    public final String folderName;

    public BookmarkSaveListener(DialogGarnovia dialog, String folderId, GarnoviaBMDetail detail, String folderName) {
        this.dialog = dialog;
        this.folderId = folderId;
        this.detail = detail;
        this.folderName = folderName;
    }

    @Override
    public void onSuccess(DocumentReference folder) {
        // Key example: folder "f1" and garnoviaId 42 give document "f1-42", so saving the same
        // hadith to the same folder again overwrites that one document, since set replaces its
        // contents.
        HadithUtils.firestore.collection("a_user_data").document(dialog.user.getUid()).collection("bookmark_detail")
                .document(folderId + "-" + dialog.garnoviaId)
                .set(detail)
                .addOnSuccessListener(result -> {
                    dialog.helper.dismissProgress();
                    Toast.makeText(dialog.context, dialog.context.getString(R.string.toast_message_bookmark_success) + " " + folderName, Toast.LENGTH_SHORT).show();
                })
                .addOnFailureListener(new BookmarkSaveErrorListener(dialog));
    }
}
