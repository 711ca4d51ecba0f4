/*
 * Routes callbacks from the voice assistant dialogs on the AI home screen back into
 * AIHomeActivity. A chosen option index starts one of three translation screens. A recognized or
 * picked task goes to AIHomeActivity.handleVoiceTask, and closing the dialog shows the tip again
 * and restarts recognition. The action code given to the constructor selects the switch branch in
 * each callback. onRecognitionStart checks the network first, then asks the activity to check
 * login, giving it a CallbackAdapter that holds code 22 and this object.
 */
package app.ui.handlers;

import android.view.View;

import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.SimulInterpActivity;

import app.analytics.AnalyticsManager;
import databinding.ActivityHomeAiBinding;
import app.dialog2.ConfirmCallback;
import app.feedback.CallbackAdapter;
import app.log.Logger;

public final class AIHomeCallback implements ConfirmCallback, ActionCallback2 {

    public final AIHomeActivity activity;
    /**
     * Fixed at construction; each switch in this class branches on it.
     */
    private final int action;

    public AIHomeCallback(AIHomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Required by ConfirmCallback: cancelling a dialog that uses this callback has no effect here.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Confirming a dialog that uses this callback has no effect either.
     */
    @Override
    public void onConfirm() {

    }

    /** The voice assistant's language dialog: the option chosen. */
    public void onOptionClicked(int index) {
        // Index 0 opens ConvTranslationActivity, 1 opens SimulInterpActivity and 2 opens
        // MachineTranslationActivity. Any other index, negative ones included, starts nothing.
        // Every launch goes through AnalyticsManager.startActivity.
        switch (action) {
            case 0:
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

    /** A voice command was picked in the assistant dialog: the same as onListenEnd. */
    public void onTaskSelected(VoiceAssistantTask data) {
        onListenEnd(data);
    }

    /**
     * Logs the task under the activity's tag, then passes the activity and the task to the static
     * AIHomeActivity.handleVoiceTask.
     */
    public void onListenEnd(VoiceAssistantTask data) {
        switch (action) {
            case 0:
                int i = AIHomeActivity.DEFAULT_FLAG;
                Logger.i(activity.TAG, "onListenEnd " + data);
                AIHomeActivity.handleVoiceTask(activity, data);
                break;
            default:
                Logger.i(activity.TAG, "onListenEnd " + data);
                AIHomeActivity.handleVoiceTask(activity, data);
                break;
        }
    }

    public void onRecognitionStart() {
        // When checkNetwork returns true the method returns at once, so no login check runs and
        // the assistant does not open.
        if (activity.checkNetwork()) {
            return;
        }
        // checkLoginThen receives only the code 22 and this callback, wrapped in a
        // CallbackAdapter.
        activity.checkLoginThen(new CallbackAdapter(22, this));
    }

    /** The voice assistant closed. */
    public void onDialogDismissed() {
        switch (action) {
            // The assistant tip is shown again once recognition ends, and wake-up listening resumes.
            case 0:
                ((ActivityHomeAiBinding) activity.binding).llVoiceAssistantTip.setVisibility(View.VISIBLE);
                activity.startAiRecognition();
                break;
            default:
                ((ActivityHomeAiBinding) activity.binding).llVoiceAssistantTip.setVisibility(View.VISIBLE);
                activity.startAiRecognition();
                break;
        }
    }

    /**
     * onDismissed and onDialogDismissed share one body, so dismissal behaviour changes in
     * onDialogDismissed alone.
     */
    public void onDismissed() {
        onDialogDismissed();
    }

    /** The microphone is allowed: the voice assistant opens. */
    @Override
    public void perform() {
        activity.toggleVoiceAssistant(true);
    }
}
