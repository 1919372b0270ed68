package app.listener.garnovia;

import d.d.d.r.a_2;
import d.d.d.r.b_2;
import d.d.d.r.o;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaSearchActivity;

public class GarnoviaSearchConfigListener implements o {

    public final GarnoviaSearchActivity activity;

    public GarnoviaSearchConfigListener(GarnoviaSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 error) {
        // On error only the wait dialog is dismissed, and loadGarnoviaModule is never called.
        activity.utilHelper.dismissProgress();
    }

    @Override
    public void b(a_2 snapshot) {
        activity.remoteAppsId = snapshot.a("apps_id").b().toString();
        activity.remoteMainUrl = snapshot.a("domain").b().toString();
        activity.remoteDrcUrl = snapshot.a("domain_drc").b().toString();
        // The values are stored in prefs, then read back into the fields.
        activity.prefs.putString("main_url", activity.remoteMainUrl);
        activity.prefs.putString("drc_url", activity.remoteDrcUrl);
        activity.prefs.putString("apps_id", activity.remoteAppsId);
        activity.mainUrl = activity.prefs.getString("main_url");
        activity.drcUrl = activity.prefs.getString("drc_url");
        // With url_date_session "123" and confkitab_garnovia "4", microtime becomes "123&ver=4".
        activity.microtime = activity.prefs.getString("url_date_session") + "&ver=" + activity.prefs.getString("confkitab_garnovia");
        activity.appsId = activity.prefs.getString("apps_id");
        activity.loadGarnoviaModule();
    }
}
