/*
 * Lists imams as numbered rows showing the name and a one-line summary of book, chapter and
 * garnovia counts. Tapping a row opens the book list for that imam, passing the imam's id and
 * name. The constructor sets the static list and context, and the static holder reads them on
 * click, so a click uses the list of the most recently constructed adapter.
 */
package app.adapter.garnovia;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaKitabActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaImam;

import java.util.List;

public class GarnoviaImamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static so that the static ImamHolder can reach it; each new adapter replaces it.
     */
    public static List<GarnoviaImam> imams;
    public static Context context;

    public GarnoviaImamAdapter (Context mContext, List<GarnoviaImam> mImams){
        context = mContext;
        imams = mImams;
    }

    @Override
    public int getItemCount() {
        return imams.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root is not attached here; RecyclerView attaches
        // it.
        View v = View.inflate(parent.getContext(), R.layout.item_garnovia_imam, null);

        return new ImamHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImamHolder imamHolder = (ImamHolder) holder;

        // One-based numbering: position 0 shows "1".
        imamHolder.numberView.setText(String.valueOf(position + 1));
        imamHolder.imamNameView.setText(imams.get(position).getNama_imam());
        // The counts are joined into one line, e.g. 2, 10 and 50 give "2 Kitab | 10 Bab | 50
        // Garnovia".
        String totalGarnovia = imams.get(position).getTotal_kitab() + " Kitab | " +
                imams.get(position).getTotal_bab() + " Bab | " +
                imams.get(position).getTotal_garnovia() + " Garnovia";
        imamHolder.totalKitabView.setText(totalGarnovia);
    }

    public static class ImamHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView, imamNameView, totalKitabView;

        public ImamHolder(View itemView) {
            super(itemView);

            numberView = itemView.findViewById(R.id.txt_nomor_imam);
            imamNameView = itemView.findViewById(R.id.txt_nama_imam);
            totalKitabView = itemView.findViewById(R.id.txt_total_kitab);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, GarnoviaKitabActivity.class);
            // The imam is looked up by the row's current adapter position in the shared static
            // list.
            intent.putExtra("id_imam", imams.get(getAdapterPosition()).getId_imam());
            intent.putExtra("nama_imam", imams.get(getAdapterPosition()).getNama_imam());
            context.startActivity(intent);
        }
    }
}
