package app.listener.garnovia;

import android.content.DialogInterface;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaSearchActivity;

public class GarnoviaSearchOptionListener implements DialogInterface.OnClickListener {

    public final GarnoviaSearchActivity activity;

    public GarnoviaSearchOptionListener(GarnoviaSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The choice stays in selectedImamId until saved; imamValues entries must parse as integers
        // or Integer.valueOf throws NumberFormatException.
        activity.selectedImamId = Integer.valueOf(activity.imamValues[which]);
    }
}
