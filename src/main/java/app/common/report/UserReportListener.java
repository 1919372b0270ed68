package app.common.report;

import d.d.d.r.a_2;
import d.d.d.r.b_2;
import d.d.d.r.o;

import id.dev.bukhari.libs.dialog.DialogReport;

/**
 * Reads the report path from config_modul/user_report, saves it as "user_report" so later reports
 * skip this step, and then sends the report.
 */
public class UserReportListener implements o {

    public final DialogReport dialog;

    public UserReportListener(DialogReport dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(b_2 error) {
        dialog.helper.dismissProgress();
        dialog.helper.showErrorToast(dialog.context);
    }

    @Override
    public void b(a_2 snapshot) {
        dialog.urlPath = snapshot.a("url").b().toString();
        dialog.prefs.putString("user_report", dialog.urlPath);
        dialog.sendReport(new SendReportCallback(dialog));
    }
}
