/*
 * Records the tapped row of a font choice dialog by converting fontValues[which] into
 * selectedFont. Nothing is saved until ArabicFontSaveListener runs.
 */
package id.dev.bukhari.billing;

import android.content.DialogInterface;

import id.dev.bukhari.SettingActivity;

public class FontChoiceListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public FontChoiceListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedFont = Integer.valueOf(activity.fontValues[which]);
    }
}
