/*
 * Serves the record summary screen both as the failure handler for a summary request and as the
 * callback for the delete confirmation. Each failure entry point dismisses the loading dialog and
 * shows a failed result with the message.
 */
package app.ui.handlers;

import app.core.RecordRepository;
import aichat.RecordSummaryViewModel;
import app.dialog2.ConfirmCallback;
import com.selviro.ai.ui.RecordSummaryActivity;

public final class RecordSummaryCallback implements ConfirmCallback {
    public final RecordSummaryActivity activity;

    public RecordSummaryCallback(RecordSummaryActivity activity) {
        this.activity = activity;
    }

    public final void onSummaryFailed(String message) {
        RecordSummaryActivity owner = this.activity;
        owner.loadingDialog.dismiss();
        RecordSummaryActivity.showSummaryResult(owner, false, message);
    }

    /** The summary request failed with this message (the request callbacks' names for it). */
    public final void onError(String message) {
        onSummaryFailed(message);
    }

    public final void startSummary(String message) {
        // This entry point also ends in the failure path.
        onSummaryFailed(message);
    }

    @Override
    public final void onConfirm() {
        // Delete the record, then close the screen
        RecordSummaryViewModel viewModel = activity.viewModel;
        // The delete result is ignored, and the screen closes at once without waiting for the
        // delete to finish.
        RecordRepository.instance.deleteRecord(viewModel.recordId, result -> { });
        activity.finish();
    }

    @Override
    public final void onCancel() {
    }
}
