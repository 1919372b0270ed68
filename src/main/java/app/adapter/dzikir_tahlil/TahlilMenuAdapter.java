/*
 * Lists tahlil menus as numbered rows, the number being the row position plus one, and opens
 * TahlilDetailActivity for the one tapped. The click handler lives in the static holder and reads
 * the adapter's static context and menus, which each constructor call overwrites for all
 * instances. Before opening the detail screen it resets a stored position in shared preferences.
 */
package app.adapter.dzikir_tahlil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.dzikir_tahlil.TahlilDetailActivity;
import id.dev.bukhari.model.dzikir_tahlil.TahlilMenu;

import java.util.List;

public class TahlilMenuAdapter extends RecyclerView.Adapter<TahlilMenuAdapter.TahlilMenuViewHolder> {
    public static Context context;
    public static List<TahlilMenu> menus;

    public TahlilMenuAdapter(Context context, List<TahlilMenu> menus){
        this.context = context;
        this.menus = menus;
    }
    @NonNull
    @Override
    public TahlilMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tahlil_menu,null);
        return new TahlilMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TahlilMenuViewHolder holder, int position) {
        holder.txt_nomor_menu.setText(String.valueOf(position + 1));
        // The label comes from getNama_menu, the same value the click sends as "nama_menu".
        holder.txt_nama_menu.setText(menus.get(position).getNama_menu());
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public static class TahlilMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView txt_nomor_menu;
        public TextView txt_nama_menu;
        public TahlilMenuViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_nomor_menu = itemView.findViewById(R.id.txt_nomor_menu);
            txt_nama_menu = itemView.findViewById(R.id.txt_nama_menu);

            itemView.setOnClickListener(this);
        }

        /**
         * Sends the name and getId_menu as string extras. It writes 0 to the
         * "last_position_dzikir" key in "my_properties", the same key the dzikir menu resets;
         * commit() stores it synchronously before startActivity runs.
         */
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, TahlilDetailActivity.class);
            intent.putExtra("nama_menu", String.valueOf(menus.get(getAdapterPosition()).getNama_menu()));
            intent.putExtra("id_menu", String.valueOf(menus.get(getAdapterPosition()).getId_menu()));
            SharedPreferences sharedPreferences = context.getSharedPreferences("my_properties", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("last_position_dzikir", 0);
            editor.commit();
            context.startActivity(intent);
        }
    }
}
