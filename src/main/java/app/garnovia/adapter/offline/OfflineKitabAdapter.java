/*
 * Shows the kitab rows of one imam in a RecyclerView and opens GarnoviaBabOfflineActivity for the
 * tapped kitab. The constructor stores the context, the list and the imam name in static fields.
 * The static OfflineKitabViewHolder reads those fields on a tap, so all holders follow whatever
 * the latest adapter stored. A tap forwards the row's ids, row range and count, plus the adapter's
 * imam name, as intent extras.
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
import id.dev.bukhari.activity.kitab_garnovia.offline.GarnoviaBabOfflineActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaKitab;

import java.util.List;

public class OfflineKitabAdapter extends RecyclerView.Adapter {
    /**
     * Static so the static holder can reach it; building another adapter replaces the list for
     * every holder.
     */
    public static List<GarnoviaKitab> kitabList;
    public static Context context;
    public static String imamName;

    public OfflineKitabAdapter(Context context, List<GarnoviaKitab> kitabList, String imamName) {
        OfflineKitabAdapter.context = context;
        OfflineKitabAdapter.kitabList = kitabList;
        OfflineKitabAdapter.imamName = imamName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The item layout is inflated through UrlUtils.inflate with a null third argument, the
        // same item_garnovia_kitab layout used for the kitab list elsewhere.
        view = UrlUtils.inflate(parent, R.layout.item_garnovia_kitab, null);
        return new OfflineKitabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OfflineKitabViewHolder viewHolder = (OfflineKitabViewHolder) holder;
        // The number view is filled by UrlUtils.setNumber from the row position and 1, not from a
        // kitab field.
        UrlUtils.setNumber(position, 1, viewHolder.nomorView);

        viewHolder.kitabIndonesiaView.setText(kitabList.get(position).getKitab_indonesia());
        viewHolder.kitabArabicView.setText(kitabList.get(position).getKitab_arabic());

        // Builds the summary line, e.g. 8 bab and 95 garnovia give "8 Bab | 95 Garnovia".
        String total_kitab_garnovia = kitabList.get(position).getTotal_bab() + " Bab | " + kitabList.get(position).getTotal_garnovia() + " Garnovia";
        viewHolder.totalBabGarnoviaView.setText(total_kitab_garnovia);
    }

    @Override
    public int getItemCount() {
        // Counts the shared static list, so it reflects the list stored by the latest constructor.
        return kitabList.size();
    }

    public static class OfflineKitabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nomorView, kitabIndonesiaView, kitabArabicView, totalBabGarnoviaView;

        public OfflineKitabViewHolder(View view) {
            super(view);
            nomorView = view.findViewById(R.id.txt_nomor_kitab);
            kitabIndonesiaView = view.findViewById(R.id.txt_nama_kitab_indonesia);
            kitabArabicView = view.findViewById(R.id.txt_nama_kitab_arabic);
            totalBabGarnoviaView = view.findViewById(R.id.txt_total_bab_garnovia);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read again for each extra, so all values come from one row
            // only while the list stays unchanged during the click.
            Intent intent = new Intent(context, GarnoviaBabOfflineActivity.class);
            intent.putExtra("id_imam", kitabList.get(getAdapterPosition()).getId_imam());
            intent.putExtra("id_kitab", kitabList.get(getAdapterPosition()).getId_kitab());
            // The imam name comes from the adapter, not from the tapped kitab.
            intent.putExtra("nama_imam", imamName);
            intent.putExtra("min_row_id", kitabList.get(getAdapterPosition()).getMin_row_id());
            intent.putExtra("max_row_id", kitabList.get(getAdapterPosition()).getMax_row_id());
            intent.putExtra("total_item", kitabList.get(getAdapterPosition()).getTotal_garnovia());

            context.startActivity(intent);
        }
    }

}
