/*
 * Binds EldazaSunnah items to numbered rows that show the prayer name and its topic count, and
 * starts EldazaSunnahMenuActivity on a tap. Like the other list adapters here, it keeps items and
 * context in static fields that the constructor sets, so the nested holder can read them when a
 * click arrives.
 */
package app.eldaza;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UrlUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.eldaza_sunnah.EldazaSunnahMenuActivity;
import id.dev.bukhari.model.eldaza_sunnah.EldazaSunnah;

import java.util.List;

/**
 * Lists sunnah prayers. A click opens the menu for that prayer, passing json_url, id_eldaza and
 * nama_eldaza.
 */
public class EldazaSunnahAdapter extends RecyclerView.Adapter<EldazaSunnahAdapter.EldazaSunnahViewHolder> {

    public static List<EldazaSunnah> items;
    public static Context context;
    /**
     * Static and public. Nothing in this adapter assigns it, so a click forwards whatever value
     * was last stored here, or null if nothing was.
     */
    public static String jsonUrl;
    public static Boolean enabled;


    public static class EldazaSunnahViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView;
        public TextView titleView;
        public TextView subtitleView;

        public EldazaSunnahViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.txt_nomor_eldaza);
            titleView = itemView.findViewById(R.id.txt_nama_eldaza);
            subtitleView = itemView.findViewById(R.id.txt_total_menu);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(context, EldazaSunnahMenuActivity.class);
            intent.putExtra("json_url", jsonUrl);
            // id_eldaza is sent as a String from String.valueOf, and nama_eldaza as the item's
            // name, matching the extras the menu adapter's click sends on to the detail screen.
            intent.putExtra("id_eldaza", String.valueOf(items.get(getAdapterPosition()).getId_eldaza()));
            intent.putExtra("nama_eldaza", items.get(getAdapterPosition()).getNama_eldaza());
            context.startActivity(intent);

        }
    }

    @Override
    public void onBindViewHolder(EldazaSunnahViewHolder holder, int position) {
        UrlUtils.setNumber(position, 1, holder.numberView);

        holder.titleView.setText(items.get(position).getNama_eldaza());

        // Each bind sets the visibility to VISIBLE, so a recycled row always shows the subtitle,
        // whatever its layout default.
        holder.subtitleView.setVisibility(View.VISIBLE);
        holder.subtitleView.setText(UrlUtils.newBuilder("Dengan ").append(items.get(position).getTotal_menu()).append(" Pembahasan").toString());

    }

    @Override
    public EldazaSunnahViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = UrlUtils.inflate(parent, R.layout.item_eldaza_sunnah, null);

        return new EldazaSunnahViewHolder(itemView);
    }

    public EldazaSunnahAdapter(Context mcontext, List<EldazaSunnah> list) {
        context = mcontext;
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
