package app.adapter.garnovia;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import id.dev.bukhari.R;

/**
 * Confirms a saved bookmark with the folder name, after dismissing the adapter's shared loading
 * dialog.
 */
public class BookmarkSuccessListener implements OnSuccessListener<Void> {

    public final BookmarkHeaderDialogAdapter.BookmarkHeaderDialogHolder holder;

    public BookmarkSuccessListener(BookmarkHeaderDialogAdapter.BookmarkHeaderDialogHolder bookmarkHeaderDialogHolder) {
        holder = bookmarkHeaderDialogHolder;
    }

    @Override
    public void onSuccess(Void aVoid) {
        BookmarkHeaderDialogAdapter.loadingDialog.dismissProgress();
        // The folder name is read from the static headers list when the write finishes, not when
        // the row was tapped.
        Toast.makeText(BookmarkHeaderDialogAdapter.context, BookmarkHeaderDialogAdapter.context.getString(R.string.toast_message_bookmark_success)+" "+ BookmarkHeaderDialogAdapter.headers.get(holder.e()).getFolder_name(), Toast.LENGTH_SHORT).show();
    }
}
