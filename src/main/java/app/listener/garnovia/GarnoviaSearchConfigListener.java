/*
 * Copies remote configuration into the search screen. The apps_id, domain and domain_drc children
 * are stored on the activity and in prefs. The URLs, a microtime string and appsId are then read
 * back from prefs, and loadGarnoviaModule is started.
 */
package app.listener.garnovia;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaSearchActivity;

public class GarnoviaSearchConfigListener implements ValueEventListener {

    public final GarnoviaSearchActivity activity;

    public GarnoviaSearchConfigListener(GarnoviaSearchActivity activity) {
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
        // throws NullPointerException before prefs is touched.
        activity.remoteAppsId = snapshot.child("apps_id").getValue().toString();
        activity.remoteMainUrl = snapshot.child("domain").getValue().toString();
        activity.remoteDrcUrl = snapshot.child("domain_drc").getValue().toString();
        activity.prefs.putString("main_url", activity.remoteMainUrl);
        activity.prefs.putString("drc_url", activity.remoteDrcUrl);
        activity.prefs.putString("apps_id", activity.remoteAppsId);
        // These fields come from prefs after the writes, so they equal the remote values just
        // saved.
        activity.mainUrl = activity.prefs.getString("main_url");
        activity.drcUrl = activity.prefs.getString("drc_url");
        // With url_date_session "123" and confkitab_garnovia "4", microtime becomes "123&ver=4".
        activity.microtime = activity.prefs.getString("url_date_session") + "&ver=" + activity.prefs.getString("confkitab_garnovia");
        activity.appsId = activity.prefs.getString("apps_id");
        // This runs last, so the module load sees every updated field, including microtime.
        activity.loadGarnoviaModule();
    }
}
