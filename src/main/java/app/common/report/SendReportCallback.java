/*
 * Callback handed to DialogReport.sendReport; both outcomes act on the stored dialog.
 */
package app.common.report;

import id.dev.bukhari.libs.dialog.DialogReport;

/**
 * Ends a report send: thanks the user on success; on failure closes the wait dialog and says so.
 */
public class SendReportCallback implements DialogReport.ReportCallback {

    public final DialogReport dialog;

    public SendReportCallback(DialogReport dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // Finishing is left to the static finishWithThanks, which is given this dialog.
        DialogReport.finishWithThanks(dialog);
    }

    @Override
    public void onError() {
        // Progress closes before the toast, so no wait indicator stays up after a failure.
        dialog.helper.dismissProgress();
        dialog.helper.showErrorToast(dialog.context);
    }
}
