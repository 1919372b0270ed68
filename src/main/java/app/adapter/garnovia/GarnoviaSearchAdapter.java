/*
 * Shows search results as bab rows in a RecyclerView and draws null entries in the list as loading
 * rows. getItemViewType maps each entry to type 1 for a bab or type 3 for null. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only type 1 rows. The constructor keeps
 * the list, the two id lists, the query and the context in static fields. On a tap the inner
 * SearchBabViewHolder reads them to open GarnoviaSearchDetailActivity with both whole lists, after
 * storing 0 under last_position_garnovia in the my_properties preferences.
 */
package app.adapter.garnovia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.HadithUtils;
import id.dev.bukhari.R;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaSearchDetailActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBab;

import java.util.ArrayList;
import java.util.List;

public class GarnoviaSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static List<GarnoviaBab> babList;
    /**
     * Handed whole to the detail screen on every tap; no shown method reads its elements.
     */
    public static ArrayList<Integer> rowIdList;
    public static ArrayList<String> idList;
    public static Context context;
    public static String searchQuery;

    public GarnoviaSearchAdapter(Context context, List<GarnoviaBab> babList, ArrayList<Integer> rowIdList, ArrayList<String> dataIdList, String searchQuery) {
        GarnoviaSearchAdapter.context = context;
        GarnoviaSearchAdapter.babList = babList;
        GarnoviaSearchAdapter.rowIdList = rowIdList;
        GarnoviaSearchAdapter.idList = dataIdList;
        GarnoviaSearchAdapter.searchQuery = searchQuery;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any type other than 1 or 3; getItemViewType returns only those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                View v1 = layoutInflater.inflate(R.layout.item_garnovia_bab, parent, false);
                viewHolder = new SearchBabViewHolder(v1);
                break;
            case 3:
                View v2 = layoutInflater.inflate(R.layout.item_data_loading, parent, false);
                viewHolder = new LoadingViewHolder(v2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // Type 3 rows are the null loading entries and have no text to bind, so they keep their
        // inflated layout.
        if (viewType == 1) {
            SearchBabViewHolder babViewHolder = (SearchBabViewHolder) holder;
            HadithUtils hadithUtils = new HadithUtils();
            // The id_imam string is parsed to an Integer for HadithUtils; a non-numeric id throws
            // NumberFormatException here.
            babViewHolder.imamNameView.setText(hadithUtils.getHadithBookTitle(Integer.valueOf(babList.get(position).getId_imam())));
            // Visibility is set on every bind, so a recycled holder always shows both the imam and
            // the kitab layouts.
            babViewHolder.imamLayout.setVisibility(View.VISIBLE);
            // The view field named kitabIndonesiaView receives the Arabic bab text.
            babViewHolder.kitabIndonesiaView.setText(babList.get(position).getBab_arabic());
            babViewHolder.kitabLayout.setVisibility(View.VISIBLE);

            babViewHolder.babIndonesiaView.setText(babList.get(position).getBab_indonesia());
            babViewHolder.temaIndonesiaView.setText(babList.get(position).getTema_indonesia());
        }
    }

    @Override
    public int getItemCount() {
        return babList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is drawn as the loading row (type 3) and every other entry as a bab row
        // (type 1).
        if (babList.get(position) == null) {
            return 3;
        } else {
            return 1;
        }
    }

    public class SearchBabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView kitabIndonesiaView, babIndonesiaView, temaIndonesiaView, imamNameView;
        public LinearLayout kitabLayout, imamLayout;

        public SearchBabViewHolder(View view) {
            super(view);
            imamLayout = view.findViewById(R.id.layout_nama_imam);
            kitabLayout = view.findViewById(R.id.layout_nama_kitab);
            imamNameView = view.findViewById(R.id.txt_nama_imam);
            kitabIndonesiaView = view.findViewById(R.id.txt_kitab_indonesia);
            babIndonesiaView = view.findViewById(R.id.txt_bab_indonesia);
            temaIndonesiaView = view.findViewById(R.id.txt_tema_indonesia);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, GarnoviaSearchDetailActivity.class);
            intent.putExtra("search_query", searchQuery);
            // The position extra carries the tapped bab's id as a string, e.g. id 57 gives "57",
            // not the row's index in the list.
            intent.putExtra("position", String.valueOf(babList.get(getAdapterPosition()).getId()));
            intent.putStringArrayListExtra("data_id_list", idList);
            intent.putIntegerArrayListExtra("data_row_list", rowIdList);

            // commit writes synchronously, so the 0 is stored before the detail activity starts.
            SharedPreferences prefs = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefer = prefs.edit();
            prefer.putInt("last_position_garnovia", 0);
            prefer.commit();
            context.startActivity(intent);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

}
