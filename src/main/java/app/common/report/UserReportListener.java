/*
 * Single-value Realtime Database listener that resolves the report url, caches it in urlPath and
 * in prefs, then starts the send with a SendReportCallback. Cancellation stops the flow with an
 * error toast.
 */
package app.common.report;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import id.dev.bukhari.libs.dialog.DialogReport;

/**
 * Reads the report path from config_modul/user_report, saves it as "user_report" so later reports
 * skip this step, and then sends the report.
 */
public class UserReportListener implements ValueEventListener {

    public final DialogReport dialog;

    public UserReportListener(DialogReport dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        dialog.helper.dismissProgress();
        dialog.helper.showErrorToast(dialog.context);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The node must hold url: an absent child gives a null value, and toString() on it throws.
        dialog.urlPath = snapshot.child("url").getValue().toString();
        dialog.prefs.putString("user_report", dialog.urlPath);
        // Runs after both stores, so sendReport sees the urlPath just set.
        dialog.sendReport(new SendReportCallback(dialog));
    }
}
