/*
 * Lists the topics of one sunnah prayer as numbered rows titled by getNama_menu. A tap opens
 * EldazaSunnahDetailActivity with the prayer's id and name plus the tapped row's position. Items
 * and context are static, set by the constructor and shared with every holder. Each tap first
 * writes 0 to last_position_eldaza in my_properties.
 */
package app.eldaza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UrlUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.eldaza_sunnah.EldazaSunnahDetailActivity;
import id.dev.bukhari.model.eldaza_sunnah.EldazaSunnahMenu;

import java.util.List;

public class EldazaSunnahMenuAdapter extends RecyclerView.Adapter<EldazaSunnahMenuAdapter.EldazaSunnahMenuViewHolder> {

    /**
     * Static, so creating another EldazaSunnahMenuAdapter swaps the list that holders already on
     * screen read.
     */
    public static List<EldazaSunnahMenu> items;
    public static Context context;

    public static class EldazaSunnahMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView;
        public TextView titleView;

        public EldazaSunnahMenuViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.txt_nomor_eldaza_menu);
            titleView = itemView.findViewById(R.id.txt_nama_menu);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, EldazaSunnahDetailActivity.class);
            intent.putExtra("id_eldaza", String.valueOf(items.get(getAdapterPosition()).getId_eldaza()));
            intent.putExtra("nama_eldaza", items.get(getAdapterPosition()).getNama_eldaza());
            // position is the zero-based row index as a string, for example "0" for the first
            // topic; the id and name extras come from the item at that index.
            intent.putExtra("position", String.valueOf(getAdapterPosition()));

            // Stores 0 under last_position_eldaza. commit() is synchronous, so the value is saved
            // before the launch.
            SharedPreferences.Editor editor = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE).edit();
            editor.putInt("last_position_eldaza", 0);
            editor.commit();

            context.startActivity(intent);
        }
    }

    @Override
    public void onBindViewHolder(EldazaSunnahMenuViewHolder holder, int position) {
        UrlUtils.setNumber(position, 1, holder.numberView);

        // The row shows getNama_menu, while the click sends getNama_eldaza under nama_eldaza.
        holder.titleView.setText(items.get(position).getNama_menu());
    }

    @Override
    public EldazaSunnahMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = UrlUtils.inflate(parent, R.layout.item_eldaza_sunnah_menu, null);

        return new EldazaSunnahMenuViewHolder(itemView);
    }

    public EldazaSunnahMenuAdapter(Context mcontext, List<EldazaSunnahMenu> list) {
        context = mcontext;
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
