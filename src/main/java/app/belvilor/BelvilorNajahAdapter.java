/*
 * Shows the list of kitab as rows, one per BelvilorNajah item, each with its number, title and
 * topic count, and opens that kitab's topic menu on a tap. The list and context sit in static
 * fields that the constructor sets. The binding methods and each holder's click handler read them,
 * so the adapter built last supplies the data for every holder. A tap sends id_kitab and kitab to
 * the online or offline menu screen, chosen by MainActivity.isOffline.
 */
package app.belvilor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UrlUtils;

import id.dev.bukhari.MainActivity;
import id.dev.bukhari.R;
import id.dev.bukhari.activity.belvilor_najah.BelvilorNajahMenuActivity;
import id.dev.bukhari.activity.belvilor_najah.offline.BelvilorNajahMenuOfflineActivity;
import id.dev.bukhari.model.belvilor_najah.BelvilorNajah;

import java.util.List;

public class BelvilorNajahAdapter extends RecyclerView.Adapter<BelvilorNajahAdapter.BelvilorNajahViewHolder> {

    /**
     * Static and shared with the nested holder, which has no reference to the adapter; each
     * constructor call replaces it for all holders.
     */
    public static List<BelvilorNajah> items;
    public static Context context;

    public static class BelvilorNajahViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView;
        public TextView titleView;
        public TextView subtitleView;

        public BelvilorNajahViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.txt_nomor);
            titleView = itemView.findViewById(R.id.txt_nama_kitab);
            subtitleView = itemView.findViewById(R.id.txt_total_menu);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no active network the topics come from the bundled database instead.
            Intent intent = new Intent(context, MainActivity.isOffline ? BelvilorNajahMenuOfflineActivity.class : BelvilorNajahMenuActivity.class);
            // The position is read when the click arrives, so it indexes the items list current at
            // that moment. id_kitab goes through String.valueOf, so the extra is a String rather
            // than a number.
            intent.putExtra("id_kitab", String.valueOf(items.get(getAdapterPosition()).getId_kitab()));
            intent.putExtra("kitab", items.get(getAdapterPosition()).getKitab());
            context.startActivity(intent);
        }
    }

    @Override
    public void onBindViewHolder(BelvilorNajahViewHolder holder, int i) {
        UrlUtils.setNumber(i, 1, holder.numberView);

        // The title comes from getKitab, the same field the click sends as the kitab extra.
        holder.titleView.setText(items.get(i).getKitab());
        holder.subtitleView.setText(UrlUtils.newBuilder("Dengan ").append(items.get(i).getTotal_menu()).append(" Pembahasan").toString());
    }

    @Override
    public BelvilorNajahViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = UrlUtils.inflate(parent, R.layout.item_belvilor_najah, null);

        return new BelvilorNajahViewHolder(itemView);
    }

    public BelvilorNajahAdapter(Context mcontext, List<BelvilorNajah> list) {
        context = mcontext;
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
