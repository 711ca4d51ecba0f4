/*
 * Handles the items of the record summary popup menu. Action 0 renames the record, action 1
 * deletes it, and any other action runs the summary again. Each item dismisses the popup first,
 * then shows its dialog only if that dialog is not already added, so the same fragment is never
 * shown twice. Delete and re-summarize share the activity's single confirmDialog, so each branch
 * sets its title, message and callback before showing it.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.PopupWindow;

import app.dialog2.CommonDialog;
import app.dialog2.EditDialog;
import com.belnovel.audio.R;
import com.selviro.ai.ui.RecordSummaryActivity;

public final class RecordSummaryMenuClickListener implements View.OnClickListener {
    public final int action;
    public final RecordSummaryActivity activity;
    public final PopupWindow popup;

    public RecordSummaryMenuClickListener(RecordSummaryActivity activity, PopupWindow window, int action) {
        this.action = action;
        this.activity = activity;
        this.popup = window;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                popup.dismiss();
                EditDialog renameDialog = activity.renameDialog;
                if (!renameDialog.isAdded()) {
                    renameDialog.title = activity.getString(R.string.record_name);
                    renameDialog.hint = activity.getString(R.string.please_input_record_name);
                    renameDialog.callback = new RecordRenameCallback(0, activity);
                    renameDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                break;
            }
            case 1: {
                popup.dismiss();
                CommonDialog deleteDialog = activity.confirmDialog;
                if (!deleteDialog.isAdded()) {
                    deleteDialog.title = activity.getString(R.string.tip);
                    deleteDialog.message = activity.getString(R.string.delete_confirm_tip);
                    // Confirming deletes the record and closes the screen.
                    deleteDialog.callback = new RecordSummaryCallback(activity);
                    deleteDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                break;
            }
            default: {
                popup.dismiss();
                CommonDialog summaryDialog = activity.confirmDialog;
                if (!summaryDialog.isAdded()) {
                    summaryDialog.title = activity.getString(R.string.tip);
                    summaryDialog.message = activity.getString(R.string.re_summary_confirm_tip);
                    // Confirming calls RecordSummaryActivity.summarize.
                    summaryDialog.callback = new RecordSummaryPlaybackCallback(activity);
                    summaryDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                break;
            }
        }
    }
}
