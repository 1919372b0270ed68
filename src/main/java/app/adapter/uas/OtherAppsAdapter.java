/*
 * Lists app entries as numbered rows, position plus one, each showing its name, and opens
 * UASPertanyaanActivity when a row with id 1, 2 or 3 is tapped. The holder's click handler reads
 * the adapter's static context and list, so it follows whatever the latest constructor call
 * stored.
 */
package app.adapter.uas;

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
import id.dev.bukhari.activity.buku_uas.UASPertanyaanActivity;
import id.dev.bukhari.model.OtherApps;

import java.util.List;

public class OtherAppsAdapter extends RecyclerView.Adapter<OtherAppsAdapter.OtherAppViewHolder> {
    /**
     * Static fields shared by all instances and read by the holder's click handler.
     */
    public static Context context;
    public static List<OtherApps> apps;

    public OtherAppsAdapter(Context context, List<OtherApps> apps){
        this.context = context;
        this.apps = apps;
    }
    @NonNull
    @Override
    public OtherAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_apps,null);

        return new OtherAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherAppViewHolder holder, int position) {
        holder.txt_nomor_app.setText(String.valueOf(position + 1));
        holder.txt_nama_app.setText(apps.get(position).getApp_name());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class OtherAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView txt_nomor_app;
        public TextView txt_nama_app;
        public OtherAppViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_nomor_app = itemView.findViewById(R.id.txt_nomor_app);
            txt_nama_app = itemView.findViewById(R.id.txt_nama_app);

            itemView.setOnClickListener(this);
        }

        /**
         * The target is chosen by the entry's id, not its row: ids 1, 2 and 3 each start
         * UASPertanyaanActivity with that number as the string "id" extra, and any other id does
         * nothing. intent is declared under case 1, but the switch body is one scope, so cases 2
         * and 3 reuse the variable and must assign it before use.
         */
        @Override
        public void onClick(View v) {
            HadithUtils hadithUtils = new HadithUtils();

            switch (apps.get(getAdapterPosition()).getId()){
                case 1:
                    Intent intent = new Intent(context, UASPertanyaanActivity.class);
                    intent.putExtra("id", "1");
                    context.startActivity(intent);
                    break;

                case 2:
                    intent = new Intent(context, UASPertanyaanActivity.class);
                    intent.putExtra("id", "2");
                    context.startActivity(intent);
                    break;

                case 3:
                    intent = new Intent(context, UASPertanyaanActivity.class);
                    intent.putExtra("id", "3");
                    context.startActivity(intent);
                    break;
            }

        }
    }
}
