/*
 * Lists GarnoviaImam rows in a RecyclerView and opens GarnoviaKitabOfflineActivity for the tapped
 * imam. The constructor keeps the context and the list in static fields, which the static
 * OfflineImamViewHolder reads on a tap. Binding shows a number, the imam name and a summary line
 * of the imam's counts. The tap passes only the imam's id and name as extras.
 */
package app.garnovia.adapter.offline;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.UrlUtils;
import id.dev.bukhari.R;
import id.dev.bukhari.activity.kitab_garnovia.offline.GarnoviaKitabOfflineActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaImam;

import java.util.List;

public class OfflineImamAdapter extends RecyclerView.Adapter {
    /**
     * Static so the static holder can read it; each new adapter replaces the list for all holders.
     */
    public static List<GarnoviaImam> imamList;
    public static Context context;

    public OfflineImamAdapter(Context context, List<GarnoviaImam> imamList) {
        OfflineImamAdapter.context = context;
        OfflineImamAdapter.imamList = imamList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The item layout is inflated through UrlUtils.inflate with a null third argument.
        view = UrlUtils.inflate(parent, R.layout.item_garnovia_imam, null);
        return new OfflineImamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OfflineImamViewHolder viewHolder = (OfflineImamViewHolder) holder;
        // The number comes from UrlUtils.setNumber with the row position and the value 1, not from
        // an imam field.
        UrlUtils.setNumber(position, 1, viewHolder.nomorView);

        viewHolder.imamNameView.setText(imamList.get(position).getNama_imam());

        // The summary joins three counts, e.g. 3 kitab, 40 bab and 500 garnovia give "3 Kitab | 40
        // Bab | 500 Garnovia".
        String total_kitab_garnovia = imamList.get(position).getTotal_kitab() + " Kitab | " + imamList.get(position).getTotal_bab() + " Bab | " + imamList.get(position).getTotal_garnovia() + " Garnovia";
        viewHolder.totalKitabView.setText(total_kitab_garnovia);
    }

    @Override
    public int getItemCount() {
        // Counts the shared static list, so it reflects the list from the last constructor.
        return imamList.size();
    }

    public static class OfflineImamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nomorView, imamNameView, totalKitabView;

        public OfflineImamViewHolder(View view) {
            super(view);
            nomorView = view.findViewById(R.id.txt_nomor_imam);
            imamNameView = view.findViewById(R.id.txt_nama_imam);
            totalKitabView = view.findViewById(R.id.txt_total_kitab);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, GarnoviaKitabOfflineActivity.class);
            // Both extras are read from the row at the holder's current adapter position, so they
            // match the row shown when tapped.
            intent.putExtra("id_imam", imamList.get(getAdapterPosition()).getId_imam());
            intent.putExtra("nama_imam", imamList.get(getAdapterPosition()).getNama_imam());

            context.startActivity(intent);
        }
    }

}
