/*
 * Shows other apps as numbered rows in a RecyclerView and, on a tap, logs the choice and opens the
 * matching screen. The list, context and logger are static, so the latest constructor values are
 * shared by all holders. Each tap reads its entry by adapter position in that shared list.
 */
package e.a.a.home.menu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.HadithUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.buku_uas.UASPertanyaanActivity;
import id.dev.bukhari.activity.kumpulan_doa.DoaHarianActivity;
import id.dev.bukhari.model.OtherApps;

import java.util.ArrayList;
import java.util.List;

public class OtherAppsAdapter extends RecyclerView.Adapter<OtherAppsAdapter.OtherAppsViewHolder> {

    /**
     * Static, so constructing another adapter changes what every existing holder's count, binding
     * and click logic read.
     */
    public static List<OtherApps> apps;
    public static Context context;
    public static HadithUtils logger;

    public OtherAppsAdapter(Context context, List<OtherApps> apps) {
        OtherAppsAdapter.apps = new ArrayList<>();
        OtherAppsAdapter.context = context;
        OtherAppsAdapter.apps = apps;
    }

    @Override
    public OtherAppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_apps, null);
        return new OtherAppsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OtherAppsViewHolder holder, int position) {
        // Rows are numbered from one and by position, not by app id: position 0 shows "1" and
        // position 2 shows "3".
        holder.number.setText(String.valueOf(position + 1));
        holder.name.setText(apps.get(position).getApp_name());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class OtherAppsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView number;
        public TextView name;

        public OtherAppsViewHolder(View itemView) {
            super(itemView);

            number = itemView.findViewById(R.id.txt_nomor_app);
            name = itemView.findViewById(R.id.txt_nama_app);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A fresh logger is created per tap, and the static field is null until the first
            // click.
            logger = new HadithUtils();

            Intent intent = null;
            // Id 1 opens the daily-prayer list under kitab name 5. Ids 2 to 4 all open
            // UASPertanyaanActivity with an "id" extra one lower than the app id and log kitab
            // name app id plus five. For example, id 3 sends "2" and logs kitab name 8.
            switch (apps.get(getAdapterPosition()).getId()) {
                case 1:
                    logger.logButtonClick(context, "log_modul", logger.getKitabName(5), "");
                    intent = new Intent(context, DoaHarianActivity.class);
                    break;
                case 2:
                    logger.logButtonClick(context, "log_modul", logger.getKitabName(7), "");
                    intent = new Intent(context, UASPertanyaanActivity.class);
                    intent.putExtra("id", "1");
                    break;
                case 3:
                    logger.logButtonClick(context, "log_modul", logger.getKitabName(8), "");
                    intent = new Intent(context, UASPertanyaanActivity.class);
                    intent.putExtra("id", "2");
                    break;
                case 4:
                    logger.logButtonClick(context, "log_modul", logger.getKitabName(9), "");
                    intent = new Intent(context, UASPertanyaanActivity.class);
                    intent.putExtra("id", "3");
                    break;
                default:
                    // Unknown ids return here, before startActivity, so no activity starts and
                    // nothing is logged.
                    return;
            }
            context.startActivity(intent);
        }
    }
}
