/*
 * Lists the topics of one kitab, one row per BelvilorNajahMenu with its number and menu title, and
 * opens the detail screen for the tapped topic. The items list and context are static fields that
 * the constructor sets and the holders' click handler reads. The context's type alone picks the
 * detail screen: an instance of BelvilorNajahMenuOfflineActivity leads to the offline detail, and
 * any other context to the online one. Before each launch the click sets last_position_belvilor in
 * my_properties to 0.
 */
package app.belvilor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UrlUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.belvilor_najah.BelvilorNajahDetailActivity;
import id.dev.bukhari.activity.belvilor_najah.offline.BelvilorNajahDetailOfflineActivity;
import id.dev.bukhari.activity.belvilor_najah.offline.BelvilorNajahMenuOfflineActivity;
import id.dev.bukhari.model.belvilor_najah.BelvilorNajahMenu;

import java.util.List;

public class BelvilorNajahMenuAdapter extends RecyclerView.Adapter<BelvilorNajahMenuAdapter.BelvilorNajahMenuViewHolder> {

    /**
     * Static so the nested holder can reach it; building a second adapter replaces the list that
     * rows of the first one read.
     */
    public static List<BelvilorNajahMenu> items;
    public static Context context;

    public static class BelvilorNajahMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView;
        public TextView titleView;

        public BelvilorNajahMenuViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.txt_nomor);
            titleView = itemView.findViewById(R.id.txt_nama_menu);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The offline menu opens the offline detail, which reads the same kitab from the database.
            Intent intent = new Intent(context, context instanceof BelvilorNajahMenuOfflineActivity ? BelvilorNajahDetailOfflineActivity.class : BelvilorNajahDetailActivity.class);
            intent.putExtra("id_kitab", String.valueOf(items.get(getAdapterPosition()).getId_kitab()));
            intent.putExtra("kitab", items.get(getAdapterPosition()).getKitab());
            // The row index goes out as a string under position; for the third row it is "2",
            // since adapter positions start at 0.
            intent.putExtra("position", String.valueOf(getAdapterPosition()));

            // Stores 0 under last_position_belvilor in my_properties. commit() finishes before
            // the activity starts.
            SharedPreferences.Editor editor = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE).edit();
            editor.putInt("last_position_belvilor", 0);
            editor.commit();

            context.startActivity(intent);
        }
    }

    @Override
    public void onBindViewHolder(BelvilorNajahMenuViewHolder holder, int i) {
        UrlUtils.setNumber(i, 1, holder.numberView);

        // Rows show getKitab_menu, while the click sends getKitab, so the title on screen and the
        // kitab extra come from different fields.
        holder.titleView.setText(items.get(i).getKitab_menu());
    }

    @Override
    public BelvilorNajahMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = UrlUtils.inflate(parent, R.layout.item_belvilor_najah_menu, null);

        return new BelvilorNajahMenuViewHolder(itemView);
    }

    public BelvilorNajahMenuAdapter(Context mcontext, List<BelvilorNajahMenu> list) {
        context = mcontext;
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
