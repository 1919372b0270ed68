/*
 * Failure callback shared by the folder write and the bookmark write; it keeps the dialog only to
 * reach its progress helper and context.
 */
package app.common.listener;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import id.dev.bukhari.libs.dialog.DialogGarnovia;

/**
 * A failed folder or bookmark write: closes the wait dialog and says so.
 */
public class BookmarkSaveErrorListener implements OnFailureListener {

    public final DialogGarnovia dialog;

    public BookmarkSaveErrorListener(DialogGarnovia dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        dialog.helper.dismissProgress();
        // The exception's message follows a fixed prefix; a null message prints as "null".
        Toast.makeText(dialog.context, "Error 2 -- " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
