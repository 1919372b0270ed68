/*
 * Lists app entries as numbered rows, position plus one, each showing its name, and opens
 * UASPertanyaanOfflineActivity when a row with id 1, 2 or 3 is tapped. Rows reuse the
 * item_other_apps layout. The holder's click handler reads the adapter's static context and list,
 * so it follows the values from the latest constructor call.
 */
package app.adapter.uas.offline;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.HadithUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.buku_uas.offline.UASPertanyaanOfflineActivity;
import id.dev.bukhari.model.OtherApps;

import java.util.List;

public class OfflineOtherAppsAdapter extends RecyclerView.Adapter<OfflineOtherAppsAdapter.OfflineOtherAppViewHolder> {
    /**
     * Static fields shared by all instances; each constructor call replaces them.
     */
    public static Context context;
    public static List<OtherApps> apps;

    public OfflineOtherAppsAdapter(Context context, List<OtherApps> apps){
        this.context = context;
        this.apps = apps;
    }
    @NonNull
    @Override
    public OfflineOtherAppsAdapter.OfflineOtherAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_apps, null);
        return new OfflineOtherAppsAdapter.OfflineOtherAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfflineOtherAppsAdapter.OfflineOtherAppViewHolder holder, int position) {
        // Row numbers start at 1 whatever the entry ids, e.g. position 2 shows "3".
        holder.txt_nomor_app.setText(String.valueOf(position + 1));
        holder.txt_nama_app.setText(apps.get(position).getApp_name());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class OfflineOtherAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView txt_nomor_app;
        public TextView txt_nama_app;
        public OfflineOtherAppViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_nomor_app = itemView.findViewById(R.id.txt_nomor_app);
            txt_nama_app = itemView.findViewById(R.id.txt_nama_app);

            itemView.setOnClickListener(this);
        }

        /**
         * The target is chosen by the entry's id, not its row: ids 1, 2 and 3 each start
         * UASPertanyaanOfflineActivity with that number as the string "id" extra, and any other id
         * does nothing. intent is declared under case 1, but the whole switch body is one scope,
         * so cases 2 and 3 reuse the variable and assign it first.
         */
        @Override
        public void onClick(View v) {
            HadithUtils hadithUtils = new HadithUtils();

            switch (apps.get(getAdapterPosition()).getId()){
                case 1:
                    Intent intent = new Intent(context, UASPertanyaanOfflineActivity.class);
                    intent.putExtra("id", "1");
                    context.startActivity(intent);
                    break;

                case 2:
                    intent = new Intent(context, UASPertanyaanOfflineActivity.class);
                    intent.putExtra("id", "2");
                    context.startActivity(intent);
                    break;

                case 3:
                    intent = new Intent(context, UASPertanyaanOfflineActivity.class);
                    intent.putExtra("id", "3");
                    context.startActivity(intent);
                    break;
            }

        }
    }
}
