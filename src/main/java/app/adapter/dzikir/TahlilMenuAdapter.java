/*
 * Shows tahlil menu entries in a RecyclerView as numbered rows and opens the offline tahlil detail
 * screen for the tapped row. Context and list sit in static fields set by the constructor, so the
 * static holder's click handler uses the list of the most recently constructed adapter. A click
 * sends the entry's name and menu id as string extras. It also writes 0 under the same
 * last_position_dzikir key that the dzikir menu uses, and only then starts the activity.
 */
package app.adapter.dzikir;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.dzikir_tahlil.offline.TahlilDetailOfflineActivity;
import id.dev.bukhari.model.dzikir_tahlil.TahlilMenu;

import java.util.List;

public class TahlilMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static so that the static MenuHolder can reach it; each new adapter replaces it.
     */
    public static List<TahlilMenu> menus;
    public static Context context;

    public TahlilMenuAdapter (Context mContext, List<TahlilMenu> mMenus){
        context = mContext;
        menus = mMenus;
    }


    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuHolder menuHolder = (MenuHolder) holder;

        // One-based numbering: position 0 shows "1".
        menuHolder.numberView.setText(String.valueOf(position + 1));
        menuHolder.nameView.setText(menus.get(position).getNama_menu());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(parent.getContext(), R.layout.item_tahlil_menu, null);

        return new MenuHolder(v);

    }

    public static class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView, nameView;

        public MenuHolder(View itemView) {
            super(itemView);

            // The view ids match the dzikir menu row, although this adapter inflates
            // item_tahlil_menu.
            numberView = itemView.findViewById(R.id.txt_nomor_menu);
            nameView = itemView.findViewById(R.id.txt_nama_menu);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, TahlilDetailOfflineActivity.class);
            intent.putExtra("nama_menu", String.valueOf(menus.get(getAdapterPosition()).getNama_menu()));
            intent.putExtra("id_menu", String.valueOf(menus.get(getAdapterPosition()).getId_menu()));

            // Resets the shared dzikir position key to 0. commit is synchronous, so the value is
            // stored before the activity starts.
            SharedPreferences sharedpreferences = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt("last_position_dzikir", 0);
            editor.commit();
            context.startActivity(intent);
        }
    }
}
