/*
 * Shows the chapters saved in one bookmark folder, each with its hadith book title, chapter and
 * theme. Each row has a delete button that removes the bookmark from Firestore, and tapping a row
 * opens the bookmarked detail screen. The constructor stores the list, user uid, row-id list,
 * folder name and folder id in static fields that both binding and the inner holder read. A
 * bookmark's Firestore document id is the folder id and the chapter id joined by a hyphen, the
 * same scheme BookmarkHeaderDialogAdapter uses when it writes bookmarks.
 */
package app.adapter.garnovia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.HadithUtils;
import id.dev.bukhari.R;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaBMIsiDetailActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMBab;

import java.util.ArrayList;
import java.util.List;

public class BookmarkBabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static List<GarnoviaBMBab> babs;
    public static ArrayList<Integer> dataRowIds;
    public static Context context;
    public static String userUid, folderName, folderId;

    public BookmarkBabAdapter (Context mContext, List<GarnoviaBMBab> mBabs, String mUserUid, ArrayList<Integer> rowIds, String title, String id){
        context = mContext;
        babs = mBabs;
        userUid = mUserUid;
        dataRowIds = rowIds;
        folderName = title;
        folderId = id;
    }

    @Override
    public int getItemCount() {
        return babs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(parent.getContext(), R.layout.item_garnovia_bab, null);

        return new BookmarkBabHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BookmarkBabHolder bookmarkBabHolder = (BookmarkBabHolder) holder;

        final HadithUtils hadithUtils = new HadithUtils();
        // The imam id is parsed with Integer.valueOf, which throws NumberFormatException for a
        // non-numeric string. The number is then turned into a book title by HadithUtils.
        String imamActualName = hadithUtils.getHadithBookTitle(Integer.valueOf(babs.get(position).getId_imam()));
        bookmarkBabHolder.imamNameView.setText(imamActualName);

        // Shown explicitly here because the same item_garnovia_bab layout is also used by
        // GarnoviaBabAdapter, which never touches this row.
        bookmarkBabHolder.imamLayout.setVisibility(View.VISIBLE);

        // After trimming, "ga ada" marks a missing chapter and is shown as "-".
        if(babs.get(position).getBab_indonesia().trim().equals("ga ada")){
            bookmarkBabHolder.babView.setText("-");
        }else{
            bookmarkBabHolder.babView.setText(babs.get(position).getBab_indonesia());
        }

        bookmarkBabHolder.temaView.setText(babs.get(position).getTema_indonesia());

        bookmarkBabHolder.deleteButton.setVisibility(View.VISIBLE);
        // A new listener is set on every bind, so a recycled row never keeps a listener for its
        // old position.
        bookmarkBabHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes document "<folderId>-<chapter id>" in the user's bookmark_detail
                // collection; for example, folder "abc" and id 12 give "abc-12". position is the
                // index captured at bind time, and this adapter's list is not changed here.
                HadithUtils.firestore.collection("a_user_data").document(userUid).collection("bookmark_detail")
                        .document(folderId + "-" + String.valueOf(babs.get(position).getId()))
                        .delete();
            }
        });
    }

    public class BookmarkBabHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView babView, temaView, imamNameView, deleteButton;
        public LinearLayout imamLayout;

        public BookmarkBabHolder(View itemView) {
            super(itemView);

            imamLayout = itemView.findViewById(R.id.layout_nama_imam);
            imamNameView = itemView.findViewById(R.id.txt_nama_imam);

            babView = itemView.findViewById(R.id.txt_bab_indonesia);
            temaView = itemView.findViewById(R.id.txt_tema_indonesia);
            deleteButton = itemView.findViewById(R.id.btn_delete);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, GarnoviaBMIsiDetailActivity.class);
            intent.putExtra("folder_name", folderName);
            // The "position" extra carries the chapter id as a string, not the row index.
            intent.putExtra("position", String.valueOf(babs.get(getAdapterPosition()).getId()));
            intent.putIntegerArrayListExtra("data_row_list", dataRowIds);

            // Resets last_position_garnovia to 0. commit is synchronous, so the value is stored
            // before the detail screen starts.
            SharedPreferences sharedpreferences = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt("last_position_garnovia", 0);
            editor.commit();

            context.startActivity(intent);
        }
    }
}
