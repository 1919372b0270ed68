package app.listener.garnovia;

import android.content.DialogInterface;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaSearchActivity;

public class GarnoviaSearchSaveListener implements DialogInterface.OnClickListener {

    public final GarnoviaSearchActivity activity;

    public GarnoviaSearchSaveListener(GarnoviaSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Saves whatever selectedImamId holds, which is its earlier value if no option was picked.
        dialog.dismiss();
        activity.prefs.putInt("setting_garnovia", activity.selectedImamId);
    }
}
