/*
 * Lists the bab rows of one kitab in a RecyclerView, draws null entries as loading rows and opens
 * GarnoviaDetailOfflineActivity for the tapped bab. getItemViewType returns 3 for null entries and
 * 1 otherwise. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only
 * type 1 rows. The list, context and imam name are static fields, so every holder reads what the
 * most recent constructor stored. A tap stores 0 under last_position_garnovia in the my_properties
 * preferences before it starts the detail screen.
 */
package app.garnovia.adapter.offline;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.kitab_garnovia.offline.GarnoviaDetailOfflineActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBab;

import java.util.List;

public class OfflineBabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static so the inner holders' click handler can read it; a newer adapter instance replaces it
     * for all holders.
     */
    public static List<GarnoviaBab> babList;
    public static Context context;
    public static String imamName;

    public OfflineBabAdapter(Context context, List<GarnoviaBab> babList, String imamName, String kitab_indonesia, String kitab_arabic) {
        OfflineBabAdapter.context = context;
        OfflineBabAdapter.babList = babList;
        OfflineBabAdapter.imamName = imamName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for view types other than 1 and 3.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                View v1 = layoutInflater.inflate(R.layout.item_garnovia_bab, parent, false);
                viewHolder = new OfflineBabViewHolder(v1);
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
        // Type 3 loading rows are left as inflated, since they have no bab to show.
        if (viewType == 1) {
            OfflineBabViewHolder babViewHolder = (OfflineBabViewHolder) holder;

            // The bab text is trimmed only for the check, so "ga ada" with surrounding spaces also
            // shows "-"; any other text is shown untrimmed.
            if (babList.get(position).getBab_indonesia().trim().equals("ga ada")) {
                babViewHolder.babIndonesiaView.setText("-");
            } else {
                babViewHolder.babIndonesiaView.setText(babList.get(position).getBab_indonesia());
            }
            babViewHolder.temaIndonesiaView.setText(babList.get(position).getTema_indonesia());
        }
    }

    @Override
    public int getItemCount() {
        return babList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the loading row (type 3) and every other entry a bab row (type 1).
        if (babList.get(position) == null) {
            return 3;
        } else {
            return 1;
        }
    }

    public class OfflineBabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView babIndonesiaView, temaIndonesiaView;

        public OfflineBabViewHolder(View view) {
            super(view);
            babIndonesiaView = view.findViewById(R.id.txt_bab_indonesia);
            temaIndonesiaView = view.findViewById(R.id.txt_tema_indonesia);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, GarnoviaDetailOfflineActivity.class);
            intent.putExtra("nama_imam", imamName);
            intent.putExtra("id_imam", babList.get(getAdapterPosition()).getId_imam());
            intent.putExtra("id_kitab", babList.get(getAdapterPosition()).getId_kitab());
            // The position extra is the tapped row's list index as a string, e.g. the third row
            // gives "2", not a bab id.
            intent.putExtra("position", String.valueOf(getAdapterPosition()));

            // commit writes synchronously, so the reset to 0 is stored before the detail activity
            // starts.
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
