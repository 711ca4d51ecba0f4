package handlers;

import android.view.View;

import com.belnovel.audio.R;
import com.selviro.ai.ui.AIChatActivity;

import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;

/**
 * Action 0 closes the chat screen. Any other action asks to confirm clearing the chat history,
 * shown only if the shared dialog is not already added.
 */
public final class AIChatClickListener implements View.OnClickListener {
    public final AIChatActivity activity;
    public final int action;

    public AIChatClickListener(AIChatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.finish();
            return;
        }
        CommonDialog dialog = activity.tipDialog;
        if (!dialog.isAdded()) {
            dialog.title = activity.getString(R.string.tip);
            dialog.message = activity.getString(R.string.delete_confirm_tip);
            dialog.callback = new ConfirmCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    activity.clearHistory();
                }
            };
            dialog.show(activity.getSupportFragmentManager(), activity.tag);
        }
    }
}
