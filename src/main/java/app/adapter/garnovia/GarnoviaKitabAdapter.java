/*
 * Shows a list of GarnoviaKitab rows in a RecyclerView and opens GarnoviaBabActivity for the
 * tapped row. The constructor keeps the context, the list and the imam name in static fields.
 * Every holder, including the static KitabViewHolder click handler, therefore reads what the most
 * recently built adapter stored. Binding reads the row at the given position. A tap reads the row
 * at the holder's current adapter position and forwards its ids, row range and count as intent
 * extras.
 */
package app.adapter.garnovia;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.UrlUtils;
import id.dev.bukhari.R;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaBabActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaKitab;

import java.util.List;

public class GarnoviaKitabAdapter extends RecyclerView.Adapter {
    /**
     * Static so the static view holder can reach it; building a second adapter replaces the list
     * for the first one too.
     */
    public static List<GarnoviaKitab> garnoviaKitabs;
    public static Context context;
    public static String imamName;

    public GarnoviaKitabAdapter(Context context, List<GarnoviaKitab> garnoviaKitabs, String imamName) {
        GarnoviaKitabAdapter.context = context;
        GarnoviaKitabAdapter.garnoviaKitabs = garnoviaKitabs;
        GarnoviaKitabAdapter.imamName = imamName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The item layout is inflated through UrlUtils.inflate with a null third argument, not
        // through a LayoutInflater here.
        view = UrlUtils.inflate(parent, R.layout.item_garnovia_kitab, null);
        return new KitabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KitabViewHolder viewHolder = (KitabViewHolder) holder;
        // The number view is filled by UrlUtils.setNumber from the row position and the value 1,
        // not from a field of the kitab.
        UrlUtils.setNumber(position, 1, viewHolder.nomorView);

        viewHolder.kitabIndonesiaView.setText(garnoviaKitabs.get(position).getKitab_indonesia());
        viewHolder.kitabArabicView.setText(garnoviaKitabs.get(position).getKitab_arabic());

        // Builds the summary line, e.g. 12 bab and 340 garnovia give "12 Bab | 340 Garnovia".
        String total_kitab_garnovia = garnoviaKitabs.get(position).getTotal_bab() + " Bab | " + garnoviaKitabs.get(position).getTotal_garnovia() + " Garnovia";
        viewHolder.totalBabGarnoviaView.setText(total_kitab_garnovia);
    }

    @Override
    public int getItemCount() {
        // Sizes the list from the shared static field, so it reflects whichever list the last
        // constructor stored.
        return garnoviaKitabs.size();
    }

    public static class KitabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nomorView, kitabIndonesiaView, kitabArabicView, totalBabGarnoviaView;

        public KitabViewHolder(View view) {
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
            // only while the list does not change during the click.
            Intent intent = new Intent(context, GarnoviaBabActivity.class);
            intent.putExtra("id_imam", garnoviaKitabs.get(getAdapterPosition()).getId_imam());
            intent.putExtra("id_kitab", garnoviaKitabs.get(getAdapterPosition()).getId_kitab());
            // The imam name comes from the adapter, not from the tapped kitab.
            intent.putExtra("nama_imam", imamName);
            intent.putExtra("min_row_id", garnoviaKitabs.get(getAdapterPosition()).getMin_row_id());
            intent.putExtra("max_row_id", garnoviaKitabs.get(getAdapterPosition()).getMax_row_id());
            intent.putExtra("total_item", garnoviaKitabs.get(getAdapterPosition()).getTotal_garnovia());
            context.startActivity(intent);
        }
    }


}
