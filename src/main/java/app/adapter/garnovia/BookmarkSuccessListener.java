package app.adapter.garnovia;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import id.dev.bukhari.R;

/**
 * Confirms a saved bookmark with the folder name, after dismissing the adapter's shared loading
 * dialog.
 */
public class BookmarkSuccessListener implements OnSuccessListener<Void> {

    public final String folderName;

    public BookmarkSuccessListener(String folderName) {
        this.folderName = folderName;
    }

    @Override
    public void onSuccess(Void aVoid) {
        BookmarkHeaderDialogAdapter.loadingDialog.dismissProgress();
        // The folder name was read when the row was tapped, so a dialog closed or a list changed
        // before the write finishes still names the folder written to.
        Toast.makeText(BookmarkHeaderDialogAdapter.context, BookmarkHeaderDialogAdapter.context.getString(R.string.toast_message_bookmark_success)+" "+ folderName, Toast.LENGTH_SHORT).show();
    }
}
