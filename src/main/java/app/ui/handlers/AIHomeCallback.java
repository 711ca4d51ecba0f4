package app.ui.handlers;

import android.view.View;

import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.SimulInterpActivity;

import app.analytics.AnalyticsManager;
import app.databinding.ActivityHomeAiBinding;
import app.dialog2.ConfirmCallback;
import app.feedback.CallbackAdapter;
import app.log.Logger;
import app.util.ActivityHelper;

/**
 * Callback for the AI home screen. In every switch here both branches do the same work, so the
 * action value does not change behaviour.
 */
public final class AIHomeCallback implements ConfirmCallback, ActionCallback2 {

    private final AIHomeActivity activity;
    private final int action;

    public AIHomeCallback(AIHomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Cancel and confirm do nothing. Only the selection and recognition callbacks act.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onLanguageSelected(int index) {
        switch (action) {
            case 0:
                // Indexes 0, 1 and 2 open conversation, simultaneous and machine translation. Any
                // other index is ignored.
                if (index == 0) {
                    AnalyticsManager.startActivity(activity, ConvTranslationActivity.class);
                } else if (index == 1) {
                    AnalyticsManager.startActivity(activity, SimulInterpActivity.class);
                } else if (index == 2) {
                    AnalyticsManager.startActivity(activity, MachineTranslationActivity.class);
                }
                break;
            default:
                if (index == 0) {
                    AnalyticsManager.startActivity(activity, ConvTranslationActivity.class);
                } else if (index == 1) {
                    AnalyticsManager.startActivity(activity, SimulInterpActivity.class);
                } else if (index == 2) {
                    AnalyticsManager.startActivity(activity, MachineTranslationActivity.class);
                }
                break;
        }
    }

    @Override
    public void onListenEnd(VoiceAssistantTask data) {
        switch (action) {
            case 0:
                int i = AIHomeActivity.DEFAULT_FLAG;
                Logger.i(activity.TAG, "onListenEnd " + data);
                AIHomeActivity.handleVoiceTask(activity, data);
                break;
            default:
                int j = AIHomeActivity.DEFAULT_FLAG;
                Logger.i(activity.TAG, "onListenEnd " + data);
                AIHomeActivity.handleVoiceTask(activity, data);
                break;
        }
    }

    @Override
    public void onRecognitionStart() {
        int bitmask = AIHomeActivity.DEFAULT_FLAG;
        // Returns early when checkNetwork() is true. Otherwise recognition continues only after
        // the login check passes, through CallbackAdapter 22.
        if (activity.checkNetwork()) {
            return;
        }
        activity.checkLoginThen(new CallbackAdapter(22, this));
    }

    @Override
    public void onRecognitionEnd() {
        switch (action) {
            // View o is shown again once recognition ends, then the activity state is refreshed.
            case 0:
                int i = AIHomeActivity.DEFAULT_FLAG;
                ((ActivityHomeAiBinding) activity.binding).o.setVisibility(View.VISIBLE);
                ActivityHelper.refreshState(activity);
                break;
            default:
                int j = AIHomeActivity.DEFAULT_FLAG;
                ((ActivityHomeAiBinding) activity.binding).o.setVisibility(View.VISIBLE);
                ActivityHelper.refreshState(activity);
                break;
        }
    }
}
