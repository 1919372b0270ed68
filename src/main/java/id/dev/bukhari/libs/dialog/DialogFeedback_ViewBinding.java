/*
 * Wires the feedback dialog's text field and send button, and runs the whole send decision in the
 * button's click handler. A click trims and validates the text, then lets a signed-in user send at
 * most once per calendar day, using a date kept in preferences. When sending is allowed, it loads
 * URL settings from the dialog's preferences and either reads the endpoint from Firebase first or
 * sends at once. unbind clears the bound fields and the listener, and can run only once.
 */
package id.dev.bukhari.libs.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.firebase.database.FirebaseDatabase;

import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.common.listener.FeedbackConfigListener;
import app.common.listener.FeedbackSender;

import id.dev.bukhari.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DialogFeedback_ViewBinding implements Unbinder {
  public DialogFeedback target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  public View btnSendFeedbackView;

  public DialogFeedback_ViewBinding(DialogFeedback target, View source) {
    this.target = target;

    View view;
    target.editTextFeedback = Utils.findRequiredViewAsType(source, R.id.edit_text_feedback, "field 'editTextFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_feedback, "field 'btnSendFeedback' and method 'onViewClicked'");
    target.btnSendFeedback = Utils.castView(view, R.id.btn_send_feedback, "field 'btnSendFeedback'", TextView.class);
    btnSendFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        DialogFeedback feedback = target;
        // The trimmed text is also stored on the dialog as feedbackDetail, so the later send step
        // can read it after this handler returns.
        String feedbackText = feedback.feedbackDetail = feedback.editTextFeedback.getText().toString().trim();
        if (feedback.helper.validateFeedback(feedback.context, feedbackText)) {
          if (feedback.firebaseUser != null) {
            HadithUtils helper = feedback.helper;
            Context context = feedback.context;
            PreferenceManager prefs = new PreferenceManager(context);
            // Formatting createdAt as yyyyMMdd and parsing it back drops the time of day, so both
            // dates below are compared as midnights.
            String today = helper.currentDateText = (helper.dateFormat = new SimpleDateFormat("yyyyMMdd")).format(helper.createdAt);
            // Feedback may be sent at most once per day
            Boolean canSend;
            try {
              Date todayDate = helper.dateFormat.parse(today);
              // When the stored value is the literal AHA, a fixed fallback date is parsed in its
              // place.
              String lastDate = !prefs.getConfigString("feedback_date").equals("AHA") ? prefs.getConfigString("feedback_date") : "20200407";
              Date lastSentDate = helper.dateFormat.parse(lastDate);
              // Whole-day indexes since the epoch are compared. Today 18000 and stored 17999 give
              // 1, so sending is allowed; equal indexes give 0 and block it.
              if ((int) (todayDate.getTime() / 86400000L) - (int) (lastSentDate.getTime() / 86400000L) >= 1) {
                canSend = Boolean.TRUE;
                // The date is recorded when sending is permitted, before the request itself runs.
                prefs.setConfigString("feedback_date", helper.currentDateText);
              } else {
                canSend = Boolean.FALSE;
              }
            } catch (ParseException e) {
              // An unparseable stored date does not block sending, and no date is saved in this
              // branch.
              canSend = Boolean.TRUE;
            }
            if (canSend) {
              feedback.helper.showProgress(feedback.context, feedback.context.getString(R.string.dialog_wait_message));
              feedback.baseUrl = feedback.preferences.getConfigString("main_url");
              feedback.queryParam = feedback.preferences.getConfigString("url_date_session");
              feedback.appsId = feedback.preferences.getConfigString("apps_id");
              // When the stored endpoint is AHA, it is read once from config_modul/user_feedback
              // in the Realtime Database and the listener carries on with the dialog.
              if ((feedback.endpoint = feedback.preferences.getConfigString("user_feedback")).equals("AHA")) {
                FirebaseDatabase.getInstance().getReference().child("config_modul").child("user_feedback").addListenerForSingleValueEvent(new FeedbackConfigListener(feedback));
              } else {
                feedback.sendFeedback(new FeedbackSender(feedback));
              }
            } else {
              feedback.dismiss();
              feedback.helper.showCloseDialog(feedback.context, 21);
            }
          } else {
            try {
              feedback.helper.dismissProgress();
            } catch (Exception e) {}
            feedback.dismiss();
            // A signed-out user sees the thank-you toast, but no request is made.
            Toast.makeText(feedback.context, "Terima kasih untuk masukan yang telah anda berikan", Toast.LENGTH_SHORT).show();
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    DialogFeedback target = this.target;
    // A second call throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextFeedback = null;
    target.btnSendFeedback = null;

    btnSendFeedbackView.setOnClickListener(null);
    btnSendFeedbackView = null;
  }
}
