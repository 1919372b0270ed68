/*
 * Runs when a Remote Config task finishes. On success it copies the update fields into the owning
 * HadithUtils and shows a DialogAlertUpdate when app_version_code is above the built-in code. It
 * then saves the URL version and six section settings in my_properties through PreferenceManager.
 * A failed task leaves the owner and the preferences unchanged.
 */
package app.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import id.dev.bukhari.libs.dialog.DialogAlertUpdate;

public class UpdateCheckListener implements OnCompleteListener<Void> {
    public final Activity activity;
    public final HadithUtils owner;

    public UpdateCheckListener(HadithUtils owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // Fetch the remote config using the stored minimum fetch interval
            FirebaseRemoteConfig remoteConfig = owner.remoteConfig;
            // fetchAndActivate returns a Task that is not awaited, so the getString calls below
            // read the values already active when this line runs.
            remoteConfig.fetchAndActivate();

            owner.urlVersion = owner.remoteConfig.getString("app_url_version");
            owner.updateVersionCode = owner.remoteConfig.getString("app_version_code");
            owner.updateVersionName = owner.remoteConfig.getString("app_version_name");
            owner.forceUpdate = owner.remoteConfig.getString("app_force_update");
            owner.updateDesc = owner.remoteConfig.getString("app_update_desc");

            // An app_version_code that is not a plain integer counts as 0, so no dialog shows and
            // the preferences below are still written.
            int versionCode = 0;
            try {
                versionCode = Integer.valueOf(owner.updateVersionCode);
            } catch (NumberFormatException e) {
            }

            // Installed version code
            String currentCode = "9999";
            try {
                // The installed code is fixed at 215, so the dialog needs an app_version_code of
                // 216 or more; "215", or "abc" (which counts as 0), shows nothing.
                currentCode = String.valueOf(215);
            } catch (Exception e) {
            }

            if (versionCode > Integer.valueOf(currentCode)) {
                owner.alertUpdateDialog = new DialogAlertUpdate(
                        this.activity,
                        owner.updateVersionName,
                        owner.updateDesc,
                        owner.forceUpdate
                );

                // Not cancelable, so neither back nor a tap outside the dialog dismisses it; it
                // closes only through its own controls.
                owner.alertUpdateDialog.setCancelable(false);
                owner.alertUpdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                owner.alertUpdateDialog.show();
                owner.alertUpdateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // These writes happen whether or not the dialog was shown.
            PreferenceManager preferenceHelper = new PreferenceManager(this.activity);
            // app_version_url... app_url_version is parsed as an int; when it is not numeric the
            // stored number is kept and the section values below are still stored.
            try {
                preferenceHelper.putInt("server_url_config", Integer.valueOf(owner.urlVersion));
            } catch (NumberFormatException e) {
            }
            // Each Remote Config key is stored under a different preference key, for example
            // belvilor_najah under confsafinatun_najah. None of these keys is apps_id, so
            // putString stores them unchanged.
            preferenceHelper.putString("confsholat_sunnah", owner.remoteConfig.getString("eldaza_sunnah"));
            preferenceHelper.putString("confsafinatun_najah", owner.remoteConfig.getString("belvilor_najah"));
            preferenceHelper.putString("confkitab_garnovia", owner.remoteConfig.getString("kitab_garnovia"));
            preferenceHelper.putString("confdoa_harian", owner.remoteConfig.getString("selmebex"));
            preferenceHelper.putString("confabdul_somad", owner.remoteConfig.getString("abdul_somad"));
            preferenceHelper.putString("confdzikir_tahlil", owner.remoteConfig.getString("dzikir_tahlil"));
        }
    }
}
