/*
 * Lets the user pick a bookmark folder for one hadith chapter and saves the bookmark to Firestore.
 * The constructor stores the chapter's imam id, row id, chapter text and theme text in static
 * fields. Tapping a folder builds a bookmark record dated today, shows a loading dialog, reads
 * document "<folderId>-<rowId>" in the user's bookmark_detail collection, and writes the record
 * only when that document does not exist. The loading dialog is static so that
 * BookmarkSuccessListener and BookmarkErrorListener can close it. Each outcome (already exists,
 * read failure, write success, write failure) dismisses the dialog and shows a toast.
 */
package app.adapter.garnovia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;

import app.common.HadithUtils;
import id.dev.bukhari.R;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMDetail;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BookmarkHeaderDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static List<GarnoviaBMHeader> headers = new ArrayList<>();
    public static Context context;
    public static FirebaseUser user;
    public static String imamId, rowId, babIndonesia, temaIndonesia;
    /**
     * Shared with BookmarkSuccessListener and BookmarkErrorListener; each tap replaces it.
     */
    public static HadithUtils loadingDialog;

    public BookmarkHeaderDialogAdapter (Context mContext, List<GarnoviaBMHeader> mHeaders, FirebaseUser mUser, String mImamId, String mRowId, String mBabIndonesia, String mTemaIndonesia){
        context = mContext;
        headers = mHeaders;
        user = mUser;
        imamId = mImamId;
        rowId = mRowId;
        babIndonesia = mBabIndonesia;
        temaIndonesia = mTemaIndonesia;
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(parent.getContext(), R.layout.item_garnovia_bm_header_dialog, null);

        return new BookmarkHeaderDialogAdapter.BookmarkHeaderDialogHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkHeaderDialogAdapter.BookmarkHeaderDialogHolder headerHolder = (BookmarkHeaderDialogAdapter.BookmarkHeaderDialogHolder) holder;

        headerHolder.headerNameView.setText(headers.get(position).getFolder_name());
    }

    public static class BookmarkHeaderDialogHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView headerNameView;

        public BookmarkHeaderDialogHolder(View itemView) {
            super(itemView);

            headerNameView = itemView.findViewById(R.id.txt_bookmark_header);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A fresh HadithUtils per tap, so the listeners always dismiss the dialog shown for
            // the latest tap.
            loadingDialog = new HadithUtils();

            Date currentDate = Calendar.getInstance().getTime();
            // Pattern gives a two-digit day, a two-digit month and a four-digit year joined by
            // hyphens, using the device's default time zone and locale.
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            String strDate = dateFormat.format(currentDate);

            final String folderId = headers.get(getAdapterPosition()).getFolder_id();
            final String folderName = headers.get(getAdapterPosition()).getFolder_name();
            // rowId must be a decimal integer string; otherwise Integer.valueOf throws before the
            // loading dialog is shown.
            GarnoviaBMDetail garnoviaBMDetail = new GarnoviaBMDetail(
                    strDate,
                    folderId,
                    imamId,
                    Integer.valueOf(rowId),
                    babIndonesia,
                    temaIndonesia);

            // The dialog is shown before the Firestore read and stays open until one of the four
            // outcome handlers dismisses it.
            loadingDialog.showLoading(context, context.getString(R.string.dialog_wait_message));

            // The document id uses the same "<folderId>-<rowId>" scheme as the delete in
            // BookmarkBabAdapter. Folder "abc" and row "12" read "abc-12", so bookmarking the same
            // chapter into the same folder again finds the existing document.
            HadithUtils.firestore.collection("a_user_data").document(user.getUid()).collection("bookmark_detail")
                    .document(folderId + "-" + rowId)
                    .get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {
                        //-- check doc already exist or not
                        if(documentSnapshot.exists()){
                            // An existing bookmark is only reported; it is not overwritten.
                            loadingDialog.dismissProgress();
                            Toast.makeText(context, context.getString(R.string.toast_message_bookmark_detail_exists) , Toast.LENGTH_SHORT).show();
                        }else{
                            // set writes the record to the id just checked. Success and failure go
                            // to the listener classes, which use the static loadingDialog and
                            // context.
                            HadithUtils.firestore.collection("a_user_data").document(user.getUid()).collection("bookmark_detail")
                                    .document(folderId + "-" + rowId)
                                    .set(garnoviaBMDetail)
                                    .addOnSuccessListener(new BookmarkSuccessListener(folderName))
                                    .addOnFailureListener(new BookmarkErrorListener(BookmarkHeaderDialogHolder.this));
                        }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // The read itself failed, so nothing is written; the message is prefixed
                    // "Error 1" to tell it apart from the write failure.
                    loadingDialog.dismissProgress();
                    Toast.makeText(context, "Error 1 -- "+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }
}
