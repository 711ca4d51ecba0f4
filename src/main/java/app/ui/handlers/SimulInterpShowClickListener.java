/*
 * Handles the interpretation detail screen's two clicks: action 0 closes the activity, and any
 * other value asks to confirm deletion in the activity's reused CommonDialog, titled tip with the
 * delete_confirm_tip message.
 */
package app.ui.handlers;

import android.view.View;

import app.dialog2.CommonDialog;
import com.belnovel.audio.R;
import com.selviro.ai.ui.SimulInterpShowActivity;

public final class SimulInterpShowClickListener implements View.OnClickListener {

    public final SimulInterpShowActivity activity;
    public final int action;

    public SimulInterpShowClickListener(SimulInterpShowActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SimulInterpShowActivity activity = this.activity;
        switch (action) {

            case 0:
                activity.finish();
                return;

            default:
                CommonDialog dialog = activity.dialog;
                // The dialog is configured and passed to m only while it is not attached; its
                // callback is a MultiCallback built with action 3 and the activity.
                if (!dialog.isAdded()) {
                    dialog.title = activity.getString(R.string.tip);
                    dialog.message = activity.getString(R.string.delete_confirm_tip);

                    MultiCallback action1 = new MultiCallback(3, activity);
                    dialog.callback = action1;

                    dialog.m(activity.getSupportFragmentManager(), activity.tag);
                }
        }
    }

}
