/*
 * One-shot Realtime Database listener that finds where feedback goes. The url child is stored in
 * the dialog's endpoint field and in prefs before sendFeedback runs with a FeedbackSender, which
 * ends the flow.
 */
package app.common.listener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import id.dev.bukhari.libs.dialog.DialogFeedback;

/**
 * Reads the feedback path from config_modul/user_feedback, saves it as "user_feedback" so later
 * sends skip this step, and then sends the feedback.
 */
public class FeedbackConfigListener implements ValueEventListener {

    public final DialogFeedback dialog;

    public FeedbackConfigListener(DialogFeedback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read ends the flow here: progress closes, an error toast shows and no
        // feedback is sent.
        dialog.helper.dismissProgress();
        dialog.helper.showErrorToast(dialog.context);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The url child must exist: getValue() is null for an absent child and toString() would
        // then throw.
        dialog.endpoint = snapshot.child("url").getValue().toString();
        dialog.preferences.putString("user_feedback", dialog.endpoint);
        // Runs last, so the send uses the endpoint just set.
        dialog.sendFeedback(new FeedbackSender(dialog));
    }
}
