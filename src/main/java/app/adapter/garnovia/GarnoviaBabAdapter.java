/*
 * Shows the chapters of one book in a RecyclerView that can include a loading row. A null entry in
 * the list is drawn as a progress bar, and any other entry as its chapter and theme text. Tapping
 * a chapter opens the detail screen with the imam name, the entry's imam and book ids, the min and
 * max row ids given to the constructor, and the tapped index. Before that it resets the saved
 * garnovia position to 0. All of this state is static, so it comes from the most recently
 * constructed adapter.
 */
package app.adapter.garnovia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaDetailActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBab;

import java.util.List;

public class GarnoviaBabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static List<GarnoviaBab> babs;
    public static Context context;
    public static String minRowId, maxRowId, imamName;
    /**
     * View-type values are compared only with each other, so any two distinct numbers work.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_LOADING = 3;

    public GarnoviaBabAdapter (Context mContext, List<GarnoviaBab> mBabs, String nama, String min, String max){
        context = mContext;
        babs = mBabs;
        imamName = nama;
        minRowId = min;
        maxRowId = max;
    }

    @Override
    public int getItemCount() {
        return babs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row; for example, the list [a, b, null] gives ITEM, ITEM,
        // LOADING.
        return babs.get(position) == null ? TYPE_LOADING : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type other than the two below, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        switch (viewType){
            case TYPE_ITEM:
                // Inflated against the parent without attaching, so the parent's layout params
                // apply to the row.
                v = inflater.inflate(R.layout.item_garnovia_bab, parent, false);
                viewHolder = new BabHolder(v);
                break;
            // Last case in the switch, so it needs no break.
            case TYPE_LOADING:
                v = inflater.inflate(R.layout.item_data_loading, parent, false);
                viewHolder = new LoadingHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only chapter rows are bound; the loading row has no data to show.
        switch (holder.getItemViewType()){
            case TYPE_ITEM:
                BabHolder babHolder = (BabHolder) holder;

                // After trimming, "ga ada" marks a missing chapter and is shown as "-".
                if(babs.get(position).getBab_indonesia().trim().equals("ga ada")){
                    babHolder.babView.setText("-");
                }else{
                    babHolder.babView.setText(babs.get(position).getBab_indonesia());
                }
                babHolder.temaView.setText(babs.get(position).getTema_indonesia());
                break;
        }
    }

    public class LoadingHolder extends RecyclerView.ViewHolder{
        public ProgressBar progressBar;

        public LoadingHolder(View itemView){
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    public class BabHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView babView, temaView;

        public BabHolder(View itemView) {
            super(itemView);

            babView = itemView.findViewById(R.id.txt_bab_indonesia);
            temaView = itemView.findViewById(R.id.txt_tema_indonesia);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, GarnoviaDetailActivity.class);
            intent.putExtra("nama_imam", imamName);
            intent.putExtra("id_imam", babs.get(getAdapterPosition()).getId_imam());
            intent.putExtra("id_kitab", babs.get(getAdapterPosition()).getId_kitab());
            intent.putExtra("min_row_id", minRowId);
            intent.putExtra("max_row_id", maxRowId);
            // Adapter index as a string, so the third row sends "2"; the index counts every list
            // entry, null entries included.
            intent.putExtra("position", String.valueOf(getAdapterPosition()));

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
