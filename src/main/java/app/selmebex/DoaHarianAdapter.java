/*
 * Shows daily prayers as numbered rows with name and source, and a tap opens
 * DoaHarianDetailActivity. Unlike the other adapters, it sends no item id, only data_size and
 * id_position, both as strings. Items and context are static and set by the constructor. Each tap
 * writes 0 to last_position_doa with commit before the launch.
 */
package app.selmebex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UrlUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.kumpulan_doa.DoaHarianDetailActivity;
import id.dev.bukhari.model.kumpulan_doa.DoaHarian;

import java.util.List;

public class DoaHarianAdapter extends RecyclerView.Adapter<DoaHarianAdapter.DoaHarianViewHolder> {

    /**
     * Static, so it is shared by all instances and holders; its size() is also what a click sends
     * as data_size.
     */
    public static List<DoaHarian> items;
    public static Context context;

    public static class DoaHarianViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView;
        public TextView titleView;
        public TextView sourceView;

        public DoaHarianViewHolder(View itemView) {
            super(itemView);
            numberView = (TextView) itemView.findViewById(R.id.txt_nomor_doa);
            titleView = (TextView) itemView.findViewById(R.id.txt_nama_doa);
            sourceView = (TextView) itemView.findViewById(R.id.txt_sumber_doa);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(context, DoaHarianDetailActivity.class);
            // For a list of 12 prayers, tapping the fifth row sends data_size "12" and id_position
            // "4".
            intent.putExtra("data_size", String.valueOf(items.size()));
            intent.putExtra("id_position", String.valueOf(getAdapterPosition()));

            // commit writes synchronously, so last_position_doa is 0 in my_properties before the
            // detail activity starts.
            SharedPreferences.Editor editor = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE).edit();
            editor.putInt("last_position_doa", 0);
            editor.commit();

            context.startActivity(intent);
        }
    }

    @Override
    public void onBindViewHolder(DoaHarianViewHolder holder, int position) {
        UrlUtils.setNumber(position, 1, holder.numberView);

        holder.titleView.setText(items.get(position).getNama_doa());
        holder.sourceView.setText(items.get(position).getSumber());
    }

    @Override
    public DoaHarianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = UrlUtils.inflate(parent, R.layout.item_selmebex, null);

        return new DoaHarianViewHolder(itemView);
    }

    public DoaHarianAdapter(Context mcontext, List<DoaHarian> list) {
        context = mcontext;
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
