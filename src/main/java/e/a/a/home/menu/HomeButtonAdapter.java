/*
 * Binds home-screen buttons to a RecyclerView, giving each row a Picasso-loaded image and a name,
 * and turns a tap into navigation. The list, context, user and logger are static fields. Every
 * holder therefore reads whatever the most recent constructor call stored, and a tap looks up its
 * button by adapter position in that shared list before choosing which activity to start.
 */
package e.a.a.home.menu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseUser;
import com.squareup.picasso.Picasso;

import app.common.HadithUtils;

import id.dev.bukhari.MainActivity;
import id.dev.bukhari.OtherAppsActivity;
import id.dev.bukhari.R;
import id.dev.bukhari.SettingActivity;
import id.dev.bukhari.activity.dzikir_tahlil.DzikirTahlilActivity;
import id.dev.bukhari.activity.dzikir_tahlil.DzikirTahlilOfflineActivity;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaImamActivity;
import id.dev.bukhari.activity.kitab_garnovia.offline.GarnoviaImamOfflineActivity;
import id.dev.bukhari.activity.kumpulan_doa.DoaHarianActivity;
import id.dev.bukhari.activity.belvilor_najah.BelvilorNajahActivity;
import id.dev.bukhari.activity.eldaza_sunnah.EldazaSunnahActivity;
import id.dev.bukhari.model.ButtonHome;

import java.util.ArrayList;
import java.util.List;

public class HomeButtonAdapter extends RecyclerView.Adapter<HomeButtonAdapter.ButtonViewHolder> {

    /**
     * Public and static, so each new adapter replaces the list that every existing holder reads.
     * Item count, binding and clicks all index into it.
     */
    public static List<ButtonHome> buttons = new ArrayList<>();
    public static Context context;
    /**
     * Assigned a new instance on each tap rather than in the constructor, so it stays null until
     * the first click.
     */
    public static HadithUtils logger;
    /**
     * A null user blocks every button except settings in onClick.
     */
    public static FirebaseUser user;

    public HomeButtonAdapter(Context context, List<ButtonHome> buttons, FirebaseUser user) {
        HomeButtonAdapter.context = context;
        HomeButtonAdapter.buttons = buttons;
        HomeButtonAdapter.user = user;
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item's root layout attributes are not resolved against the
        // RecyclerView parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, null);
        return new ButtonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder holder, int position) {
        // The same placeholder drawable covers both loading and failure. The image is resized to
        // the square am_btn_main_img_size dimension and center-cropped, and the request is tagged
        // with the context so Picasso can group it with that context's other requests.
        Picasso.with(context).load(buttons.get(position).getBtn_image()).placeholder(R.drawable.png_button_holder).error(R.drawable.png_button_holder).resizeDimen(R.dimen.am_btn_main_img_size, R.dimen.am_btn_main_img_size).centerCrop().tag(context).into(holder.icon);
        holder.name.setText(buttons.get(position).getBtn_name());
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    public static class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView icon;
        public TextView name;

        public ButtonViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.btn_img);
            name = itemView.findViewById(R.id.txt_button_name);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            logger = new HadithUtils();

            Intent i = null;
            // Settings is checked before the sign-in test, so id 99 opens SettingActivity even
            // when user is null. By contrast, id 3 with no user shows the sign-in dialog and
            // starts nothing.
            if (buttons.get(getAdapterPosition()).getBtn_id() == 99) {
                i = new Intent(context, SettingActivity.class);
            } else {
                // Every module except the settings needs a signed-in user.
                if (user == null) {
                    logger.showSignInDialog(context);
                    return;
                }
                // Ids 1 and 2 pick the offline or online activity from MainActivity.isOffline. Ids
                // 3 to 5 always open their single activity, each logged under the kitab name for
                // the same number. Id 98 opens other apps without logging. Any other id returns,
                // so startActivity below never receives a null intent.
                switch (buttons.get(getAdapterPosition()).getBtn_id()) {
                    case 1:
                        logger.logButtonClick(context, "log_modul", logger.getKitabName(1), "");
                        i = new Intent(context, MainActivity.isOffline ? GarnoviaImamOfflineActivity.class : GarnoviaImamActivity.class);
                        break;
                    case 2:
                        logger.logButtonClick(context, "log_modul", logger.getKitabName(2), "");
                        i = new Intent(context, MainActivity.isOffline ? DzikirTahlilOfflineActivity.class : DzikirTahlilActivity.class);
                        break;
                    case 3:
                        logger.logButtonClick(context, "log_modul", logger.getKitabName(3), "");
                        i = new Intent(context, BelvilorNajahActivity.class);
                        break;
                    case 4:
                        logger.logButtonClick(context, "log_modul", logger.getKitabName(4), "");
                        i = new Intent(context, EldazaSunnahActivity.class);
                        break;
                    case 5:
                        logger.logButtonClick(context, "log_modul", logger.getKitabName(5), "");
                        i = new Intent(context, DoaHarianActivity.class);
                        break;
                    case 98:
                        i = new Intent(context, OtherAppsActivity.class);
                        break;
                    default:
                        return;
                }
            }
            context.startActivity(i);
        }
    }

}
