/*
 * Lists last-read entries per imam and, on a tap, reopens GarnoviaDetailActivity at the saved
 * reading place. Binding shows the imam's book name from HadithUtils and a "Di Baca : " line built
 * from the entry's create date. A tap first looks for a position stored through PreferenceManager
 * under a key built from "last_read_1_" and the imam id. If none is usable it falls back to the
 * entry's own row id. It then turns that absolute row id into an offset from the imam's starting
 * id before passing it as the position extra. The list, context and user live in static fields
 * shared by all instances and holders.
 */
package app.adapter.garnovia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseUser;

import app.common.HadithUtils;
import app.common.PreferenceManager;
import util.UrlUtils;
import id.dev.bukhari.R;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaDetailActivity;
import id.dev.bukhari.model.kitab_garnovia.LastRead;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LastReadAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 if RecyclerView asks before any adapter
     * is constructed; the constructor replaces it.
     */
    public static List<LastRead> lastReadList = new ArrayList<>();
    public static Context context;
    public static FirebaseUser currentUser;

    public LastReadAdapter(Context context, List<LastRead> lastReadList, FirebaseUser currentUser) {
        LastReadAdapter.context = context;
        LastReadAdapter.lastReadList = lastReadList;
        LastReadAdapter.currentUser = currentUser;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = UrlUtils.inflate(parent, R.layout.item_garnovia_last_read, null);
        return new LastReadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LastReadViewHolder viewHolder = (LastReadViewHolder) holder;
        HadithUtils hadithUtils = new HadithUtils();
        UrlUtils.setNumber(position, 1, viewHolder.folderNumberView);

        viewHolder.imamNameView.setText(hadithUtils.getHadithBookName(Integer.valueOf(lastReadList.get(position).getId_imam())));

        String last_read = "Di Baca : ";
        // The create date is treated as seconds and multiplied by 1000 to get milliseconds, e.g.
        // "1700" becomes 1,700,000 ms; a non-numeric value throws NumberFormatException.
        long value = Long.valueOf(lastReadList.get(position).getCreate_date()) * 1000;
        // Locale.ENGLISH sets only the calendar's locale; the time zone stays the device default,
        // so the shown time is local.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(value);
        // The pattern gives a two-digit day and month, a four-digit year and a 24-hour time.
        last_read = last_read + DateFormat.format("dd-MM-yyyy HH:mm", cal).toString();
        viewHolder.createDateView.setText(last_read);

    }

    @Override
    public int getItemCount() {
        return lastReadList.size();
    }

    public static class LastReadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView folderNumberView, imamNameView, createDateView;

        public LastReadViewHolder(View view) {
            super(view);
            folderNumberView = view.findViewById(R.id.txt_nomor_folder);
            imamNameView = view.findViewById(R.id.txt_nama_imam);
            createDateView = view.findViewById(R.id.txt_create_date);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            HadithUtils hadithUtils = new HadithUtils();

            String id_imam = lastReadList.get(getAdapterPosition()).getId_imam();

            //Last Position User
            PreferenceManager preferenceManager = new PreferenceManager(context);
            String key = UrlUtils.buildKey("last_read_1_", id_imam);

            String last_id = "";
            // The stored value is used unless it equals "AHA"; its second "##"-separated part
            // becomes the row id, e.g. "x##1234" gives "1234".
            if (!preferenceManager.getConfigString(key).equals("AHA")) {
                try {
                    last_id = preferenceManager.getConfigString(key).split("##")[1];
                } catch (Exception ex) {
                    last_id = "";
                }
            }

            if (last_id.equals(""))
                last_id = lastReadList.get(getAdapterPosition()).getId_row();

            int starting_id = hadithUtils.getKitabStartId(Integer.valueOf(id_imam));
            int ending_id = hadithUtils.getKitabEndId(Integer.valueOf(id_imam));

            // Converts the absolute row id into an offset from the imam's first id, e.g. row 1234
            // with a starting id of 1200 gives position "34".
            int convert_final_id = Integer.valueOf(last_id) - starting_id;
            last_id = String.valueOf(convert_final_id);

            Intent intent = new Intent(context, GarnoviaDetailActivity.class);
            intent.putExtra("nama_imam", hadithUtils.getHadithBookName(Integer.valueOf(id_imam)));
            intent.putExtra("id_imam", lastReadList.get(getAdapterPosition()).getId_imam());
            // id_kitab is always "0" on this path; the row range comes from the imam's start and
            // end ids.
            intent.putExtra("id_kitab", "0");
            intent.putExtra("min_row_id", String.valueOf(starting_id));
            // max_row_id carries the value from getKitabEndId for this imam.
            intent.putExtra("max_row_id", String.valueOf(ending_id));
            intent.putExtra("position", last_id);

            // commit writes synchronously, so last_position_garnovia is already 0 when startActivity
            // runs.
            SharedPreferences prefs = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefer = prefs.edit();
            prefer.putInt("last_position_garnovia", 0);
            prefer.commit();
            context.startActivity(intent);
        }
    }
}
