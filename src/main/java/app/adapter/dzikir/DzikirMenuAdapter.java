/*
 * Shows dzikir menu entries in a RecyclerView as numbered rows and opens the offline dzikir detail
 * screen for the tapped row. The constructor stores the context and list in static fields, and the
 * static MenuHolder reads them on click, so every click uses the list and context of the most
 * recently constructed adapter. Binding shows a one-based number and the entry's reading text. A
 * click passes that text and the entry id as string extras and resets a saved dzikir position to 0
 * before the activity starts.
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
import id.dev.bukhari.activity.dzikir_tahlil.offline.DzikirDetailOfflineActivity;
import id.dev.bukhari.model.dzikir_tahlil.DzikirMenu;

import java.util.List;

public class DzikirMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static so that the static MenuHolder can reach it; each new adapter replaces it.
     */
    public static List<DzikirMenu> menus;
    public static Context context;

    public DzikirMenuAdapter (Context mContext, List<DzikirMenu> mMenus){
        context = mContext;
        menus = mMenus;
    }


    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DzikirMenuAdapter.MenuHolder menuHolder = (DzikirMenuAdapter.MenuHolder) holder;

        // Numbers are one-based, so position 0 shows "1".
        menuHolder.numberView.setText(String.valueOf(position + 1));
        menuHolder.nameView.setText(menus.get(position).getBacaan_dzikir_menu());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root is not attached here; RecyclerView attaches
        // it when the row is laid out.
        View v = View.inflate(parent.getContext(), R.layout.item_dzikir_menu, null);

        return new DzikirMenuAdapter.MenuHolder(v);

    }

    public static class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberView, nameView;

        public MenuHolder(View itemView) {
            super(itemView);

            numberView = itemView.findViewById(R.id.txt_nomor_menu);
            nameView = itemView.findViewById(R.id.txt_nama_menu);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, DzikirDetailOfflineActivity.class);
            // getAdapterPosition gives the row's current index, which is used to look up the entry
            // in the shared static list.
            intent.putExtra("nama_menu", String.valueOf(menus.get(getAdapterPosition()).getBacaan_dzikir_menu()));
            intent.putExtra("id_menu", String.valueOf(menus.get(getAdapterPosition()).getId()));

            // Writes 0 under last_position_dzikir in the private my_properties preferences, so no
            // position saved earlier remains stored when the detail screen opens.
            SharedPreferences sharedpreferences = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt("last_position_dzikir", 0);
            // commit writes synchronously, so the reset is stored before startActivity runs.
            editor.commit();

            context.startActivity(intent);
        }
    }
}
