package app.common.listener;

import d.d.d.r.a_2;
import d.d.d.r.b_2;
import d.d.d.r.o;

import id.dev.bukhari.libs.dialog.DialogFeedback;

/**
 * Reads the feedback path from config_modul/user_feedback, saves it as "user_feedback" so later
 * sends skip this step, and then sends the feedback.
 */
public class FeedbackConfigListener implements o {

    public final DialogFeedback dialog;

    public FeedbackConfigListener(DialogFeedback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(b_2 error) {
        dialog.helper.dismissProgress();
        dialog.helper.showErrorToast(dialog.context);
    }

    @Override
    public void b(a_2 snapshot) {
        dialog.endpoint = snapshot.a("url").b().toString();
        dialog.preferences.putString("user_feedback", dialog.endpoint);
        dialog.sendFeedback(new FeedbackSender(dialog));
    }
}
