/*
 * Handles two buttons on the drawing screen. Action 0 closes the activity, and any other action
 * asks for confirmation before the drawing history is cleared. The confirm dialog is one instance
 * held by the activity and is filled in again each time it is shown.
 */
package app.ui.handlers;

import android.view.View;

import app.dialog2.CommonDialog;
import com.belnovel.audio.R;
import com.selviro.ai.ui.AIDrawActivity;

public final class AIDrawClickListener implements View.OnClickListener {
    public final int action;
    public final AIDrawActivity activity;

    public AIDrawClickListener(AIDrawActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default: {
                CommonDialog dialog = activity.confirmDialog;
                // The isAdded check stops a second tap from showing the same dialog fragment while
                // it is already open.
                if (!dialog.isAdded()) {
                    dialog.title = activity.getString(R.string.tip);
                    dialog.message = activity.getString(R.string.delete_confirm_tip);
                    // Confirming runs AIDrawCallback.onConfirm, which clears the drawing history.
                    dialog.callback = new AIDrawCallback(activity);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                break;
            }
        }
    }
}
