/*
 * Copies remote configuration into the last-read screen. The apps_id, domain and domain_drc
 * children are written to prefs, then read back into the activity's cached fields, and
 * loadGarnoviaModule is started.
 */
package app.listener.garnovia;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaLastReadActivity;

public class GarnoviaLastReadConfigListener implements ValueEventListener {

    public final GarnoviaLastReadActivity activity;

    public GarnoviaLastReadConfigListener(GarnoviaLastReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // On error only the wait dialog is dismissed, and loadGarnoviaModule is never called.
        activity.utilHelper.dismissProgress();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each child must exist. getValue() returns null for a missing child, and toString then
        // throws NullPointerException before anything is saved.
        final String appsId = snapshot.child("apps_id").getValue().toString();
        final String mainUrl = snapshot.child("domain").getValue().toString();
        final String drcUrl = snapshot.child("domain_drc").getValue().toString();

        activity.prefs.putString("main_url", mainUrl);
        activity.prefs.putString("drc_url", drcUrl);
        activity.prefs.putString("apps_id", appsId);
        // The fields are read back from prefs rather than taken from the locals. url_date_session,
        // which is never written here, therefore comes from whatever prefs already holds.
        activity.mainUrl = activity.prefs.getString("main_url");
        activity.cachedDrcUrl = activity.prefs.getString("drc_url");
        activity.cachedUrlDateSession = activity.prefs.getString("url_date_session");
        activity.cachedAppsId = activity.prefs.getString("apps_id");
        // This runs last, so the module load sees the updated URL and id fields.
        activity.loadGarnoviaModule();
    }
}
