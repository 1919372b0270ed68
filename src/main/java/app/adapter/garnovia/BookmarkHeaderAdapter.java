/*
 * Lists a user's bookmark folders as numbered rows showing the folder name and creation date.
 * Tapping a row opens that folder's chapter list, passing the folder id, folder name and user uid.
 * The constructor replaces the static list, context and user, and the static holder reads them on
 * click.
 */
package app.adapter.garnovia;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseUser;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaBMBabDetailActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMHeader;

import java.util.ArrayList;
import java.util.List;

public class BookmarkHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, which the constructor replaces with the caller's list.
     */
    public static List<GarnoviaBMHeader> headers = new ArrayList<>();
    public static Context context;
    public static FirebaseUser user;

    public BookmarkHeaderAdapter (Context mContext, List<GarnoviaBMHeader> mHeaders, FirebaseUser mUser){
        context = mContext;
        headers = mHeaders;
        user = mUser;
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(parent.getContext(), R.layout.item_garnovia_bm_header, null);

        return new BookmarkHeaderHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkHeaderAdapter.BookmarkHeaderHolder headerHolder = (BookmarkHeaderAdapter.BookmarkHeaderHolder) holder;

        // One-based numbering: position 0 shows "1".
        headerHolder.numberView.setText(String.valueOf(position + 1));
        headerHolder.nameView.setText(headers.get(position).getFolder_name());
        headerHolder.createDateView.setText("Di Buat Pada : " + headers.get(position).getFolder_create_date());
    }

    public static class BookmarkHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView, nameView, createDateView;

        public BookmarkHeaderHolder(View itemView) {
            super(itemView);

            numberView = itemView.findViewById(R.id.txt_nomor_folder);
            nameView = itemView.findViewById(R.id.txt_nama_folder);
            createDateView = itemView.findViewById(R.id.txt_create_date);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, GarnoviaBMBabDetailActivity.class);
            intent.putExtra("folder_id", headers.get(getAdapterPosition()).getFolder_id());
            intent.putExtra("folder_name", headers.get(getAdapterPosition()).getFolder_name());
            // user.getUid() is called on the static user, so a null user set by the constructor
            // throws here.
            intent.putExtra("user_uid", user.getUid());
            context.startActivity(intent);
        }
    }
}
