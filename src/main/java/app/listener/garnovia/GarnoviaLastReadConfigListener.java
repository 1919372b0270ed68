package app.listener.garnovia;

import d.d.d.r.a_2;
import d.d.d.r.b_2;
import d.d.d.r.o;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaLastReadActivity;

public class GarnoviaLastReadConfigListener implements o {

    public final GarnoviaLastReadActivity activity;

    public GarnoviaLastReadConfigListener(GarnoviaLastReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 error) {
        // On error only the wait dialog is dismissed, and loadGarnoviaModule is never called.
        activity.utilHelper.dismissProgress();
    }

    @Override
    public void b(a_2 snapshot) {
        final String appsId = snapshot.a("apps_id").b().toString();
        final String mainUrl = snapshot.a("domain").b().toString();
        final String drcUrl = snapshot.a("domain_drc").b().toString();

        // The values are written to prefs, then read back, so the fields hold what prefs returns;
        // url_date_session is only read.
        activity.prefs.putString("main_url", mainUrl);
        activity.prefs.putString("drc_url", drcUrl);
        activity.prefs.putString("apps_id", appsId);
        activity.mainUrl = activity.prefs.getString("main_url");
        activity.cachedDrcUrl = activity.prefs.getString("drc_url");
        activity.cachedUrlDateSession = activity.prefs.getString("url_date_session");
        activity.cachedAppsId = activity.prefs.getString("apps_id");
        activity.loadGarnoviaModule();
    }
}
