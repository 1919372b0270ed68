/*
 * Handles a failed bookmark write by dismissing the loading dialog kept in
 * BookmarkHeaderDialogAdapter's static field and showing the exception message in a short toast
 * prefixed "Error 2". The holder passed to the constructor is not kept.
 */
package app.adapter.garnovia;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public class BookmarkErrorListener implements OnFailureListener {

    public BookmarkErrorListener(BookmarkHeaderDialogAdapter.BookmarkHeaderDialogHolder bookmarkHeaderDialogHolder) {
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        BookmarkHeaderDialogAdapter.loadingDialog.dismissProgress();
        Toast.makeText(BookmarkHeaderDialogAdapter.context, "Error 2 -- "+e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
