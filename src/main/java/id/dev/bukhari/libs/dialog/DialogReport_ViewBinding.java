/*
 * Binds a report dialog's text views and send button to its fields. On a tap it validates both
 * detail fields, allows one send per module per calendar day using a date kept in preferences, and
 * then either looks up the report path in Firebase Realtime Database or sends at once. The
 * constructor fills the dialog's view fields and installs the click listener. unbind clears them
 * again and may run only once. The dialog's helper, context, prefs and module id must be set
 * before the button is tapped.
 */
package id.dev.bukhari.libs.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.firebase.database.FirebaseDatabase;

import app.common.report.SendReportCallback;
import app.common.report.UserReportListener;

import app.common.HadithUtils;
import app.common.PreferenceManager;

import id.dev.bukhari.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DialogReport_ViewBinding implements Unbinder {
  public DialogReport target;

  /**
   * Kept so unbind can remove the click listener from the send button.
   */
  public View viewSendReport;

  public DialogReport_ViewBinding(DialogReport target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.txtModulName = Utils.findRequiredViewAsType(source, R.id.txt_modul_name, "field 'txtModulName'", TextView.class);
    target.editTextDetailReport1 = Utils.findRequiredViewAsType(source, R.id.edit_text_detail_report_1, "field 'editTextDetailReport1'", EditText.class);
    target.editTextDetailReport2 = Utils.findRequiredViewAsType(source, R.id.edit_text_detail_report_2, "field 'editTextDetailReport2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_report, "method 'onViewClicked'");
    viewSendReport = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a quick double press gives one send attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        DialogReport report = target;
        // Both fields are trimmed first, so input made only of spaces reaches validateFeedback as
        // an empty string.
        report.detailReport1 = report.editTextDetailReport1.getText().toString().trim();
        report.detailReport2 = report.editTextDetailReport2.getText().toString().trim();
        // Without an attribute id the dialog closes with an error toast, and nothing is validated
        // or sent.
        if (report.attrId != null) {
          if (report.helper.validateFeedback(report.context, report.detailReport1)
              && report.helper.validateFeedback(report.context, report.detailReport2)) {
            HadithUtils utils = report.helper;
            Context context = report.context;
            String modulKey = String.valueOf(report.modulId);
            PreferenceManager datePreferences = new PreferenceManager(context);
            // Formats the helper's createdAt as yyyyMMdd and keeps both the formatter and the text
            // on the helper; todayText is what gets stored as the last report date.
            String today = utils.todayText = (utils.dateFormat = new SimpleDateFormat("yyyyMMdd")).format(utils.createdAt);
            // Only one report per module per day
            Boolean canReport;
            try {
              Date todayDate = utils.dateFormat.parse(today);
              // When the stored value equals the marker string, a fixed fallback date is parsed
              // instead of the stored one.
              String lastDate = !datePreferences.getString("report_date" + modulKey).equals("AHA")
                  ? datePreferences.getString("report_date" + modulKey) : "20200407";
              Date lastReportDate = utils.dateFormat.parse(lastDate);
              // Both dates become whole day counts by dividing epoch milliseconds by 86,400,000.
              // Day counts 19001 and 19000 give 1 and allow a report, while the same day gives 0
              // and blocks it. The date is saved only when a report is allowed.
              if ((int) (todayDate.getTime() / 86400000L) - (int) (lastReportDate.getTime() / 86400000L) >= 1) {
                canReport = Boolean.TRUE;
                datePreferences.putString("report_date" + modulKey, utils.todayText);
              } else {
                canReport = Boolean.FALSE;
              }
            } catch (ParseException e) {
              // A date that fails to parse lets the report go ahead.
              canReport = Boolean.TRUE;
            }
            if (canReport) {
              report.helper.showProgress(report.context, report.context.getString(R.string.dialog_wait_message));
              // The base URL, suffix and app id are copied from preferences onto the dialog for
              // the send call.
              report.baseUrl = report.prefs.getString("main_url");
              report.urlSuffix = report.prefs.getString("url_date_session");
              report.appsId = report.prefs.getString("apps_id");
              // If the stored user_report path is still the marker value, it is read once from
              // config_modul/user_report and UserReportListener carries on from there; otherwise
              // the report is sent now.
              if ((report.urlPath = report.prefs.getString("user_report")).equals("AHA")) {
                FirebaseDatabase.getInstance().getReference().child("config_modul").child("user_report").addListenerForSingleValueEvent(new UserReportListener(report));
              } else {
                report.sendReport(new SendReportCallback(report));
              }
            } else {
              // A second report for the same module on the same day closes this dialog and opens
              // the helper's close dialog.
              report.dismiss();
              report.helper.showCloseDialog(report.context, 22);
            }
          }
        } else {
          report.dismiss();
          report.helper.showErrorToast(report.context);
        }
      }
    });
  }

  @Override
  public void unbind() {
    DialogReport target = this.target;
    // The target is nulled on the first call, so a second call throws. The view fields and the
    // button listener are then cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtModulName = null;
    target.editTextDetailReport1 = null;
    target.editTextDetailReport2 = null;

    viewSendReport.setOnClickListener(null);
    viewSendReport = null;
  }
}
