/*
 * Confirms the Arabic font choice from a settings dialog. It labels the current font as Default or
 * Custom, stores the selected index under arabic_font, and then closes the dialog.
 */
package id.dev.bukhari.billing;

import android.content.DialogInterface;

import id.dev.bukhari.SettingActivity;

public class ArabicFontSaveListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public ArabicFontSaveListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.txtArabicStyle.setText(activity.selectedFont == 0 ? "Default" : "Custom");
        activity.preferences.putInt("arabic_font", activity.selectedFont);
        dialog.dismiss();
    }
}
