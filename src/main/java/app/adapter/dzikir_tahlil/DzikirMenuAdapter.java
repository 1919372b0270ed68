/*
 * Lists dzikir menus as numbered rows and opens DzikirDetailActivity for the one tapped. The
 * number shown is the row position plus one, e.g. row 0 shows "1", whatever the menu's id. Taps
 * are handled in the static view holder, which reads the adapter's static context and menus, so it
 * uses the list stored by the latest constructor call.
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
import id.dev.bukhari.activity.dzikir_tahlil.DzikirDetailActivity;
import id.dev.bukhari.model.dzikir_tahlil.DzikirMenu;

import java.util.List;

public class DzikirMenuAdapter extends RecyclerView.Adapter<DzikirMenuAdapter.DzikirMenuViewHolder> {
    /**
     * Static fields read by the holder's click handler; each constructor call replaces them for
     * all instances.
     */
    public static Context context;
    public static List<DzikirMenu> menus;

    public DzikirMenuAdapter(Context context, List<DzikirMenu> menus){
        this.context = context;
        this.menus = menus;
    }
    @NonNull
    @Override
    public DzikirMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dzikir_menu,null);
        return new DzikirMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DzikirMenuViewHolder holder, int position) {
        holder.txt_nomor_menu.setText(String.valueOf(position + 1));
        // The label is the same getBacaan_dzikir_menu value that the click sends as "nama_menu".
        holder.txt_nama_menu.setText(menus.get(position).getBacaan_dzikir_menu());
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public static class DzikirMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView txt_nomor_menu;
        public TextView txt_nama_menu;
        public DzikirMenuViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_nomor_menu = itemView.findViewById(R.id.txt_nomor_menu);
            txt_nama_menu = itemView.findViewById(R.id.txt_nama_menu);

            itemView.setOnClickListener(this);
        }

        /**
         * Sends the menu name and id as string extras "nama_menu" and "id_menu". Before starting
         * the activity it writes 0 to "last_position_dzikir" in the private "my_properties"
         * preferences; commit() writes synchronously, so the reset is stored before startActivity
         * runs.
         */
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, DzikirDetailActivity.class);
            intent.putExtra("nama_menu", String.valueOf(menus.get(getAdapterPosition()).getBacaan_dzikir_menu()));
            intent.putExtra("id_menu", String.valueOf(menus.get(getAdapterPosition()).getId()));
            SharedPreferences sharedPreferences = context.getSharedPreferences("my_properties", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("last_position_dzikir", 0);
            editor.commit();
            context.startActivity(intent);
        }
    }
}
