/*
 * Callback handed to DialogFeedback.sendFeedback; both outcomes act on the stored dialog's helper
 * and context.
 */
package app.common.listener;

import id.dev.bukhari.libs.dialog.DialogFeedback;

/**
 * Ends a feedback send: thanks the user on success; on failure closes the wait dialog and says so.
 */
public class FeedbackSender implements DialogFeedback.FeedbackCallback {

    public final DialogFeedback dialog;

    public FeedbackSender(DialogFeedback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // Success is handed to the static onFeedbackSent, which is given the dialog explicitly.
        DialogFeedback.onFeedbackSent(dialog);
    }

    @Override
    public void onError() {
        dialog.helper.dismissProgress();
        dialog.helper.showErrorToast(dialog.context);
    }
}
