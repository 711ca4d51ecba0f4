/*
 * Turns speech recognition on or off for one of the two speakers in conversation translation. Mode
 * 0 is speaker A's button and any other mode is speaker B's. The activity's currentRole records
 * who is speaking: null means idle, and only the active speaker's button can stop recognition.
 * Starting stops ChatSession's manager, updates the UI, sets the source and target languages and
 * starts recognition. Stopping restores the UI, clears the role and stops the repository.
 */
package app.ui.handlers;

import app.core.ChatSession;
import com.selviro.ai.constant.Role;
import com.selviro.ai.ui.ConvTranslationActivity;

import common.AppUtils;
import app.task.BaseTask;
import logging.Logger;

public final class ConvTranslationRoleSwitch extends BaseTask {
    public final int mode;
    public final ConvTranslationActivity activity;

    public ConvTranslationRoleSwitch(ConvTranslationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        com.bumptech.glide.manager.r_2 analytics = AppUtils.analytics;
        switch (mode) {
            case 0: {
                // Start or stop recognition for role A
                Role role = activity.currentRole;
                // From idle, A speaks in languageA and the speech is translated into languageB.
                if (role == null) {
                    ChatSession.manager.stop(null);
                    // UI task 4 dims the other controls, and task 5, used on stop, restores them.
                    activity.runOnUiThread(new ConvTranslationUiTask(activity, 4));
                    activity.currentRole = Role.A;
                    String from = activity.languageA;
                    String to = activity.languageB;
                    // The language pair is set before startAsr is called.
                    activity.fromLanguage = from;
                    activity.toLanguage = to;
                    activity.startAsr();
                    analytics.t();
                } else if (role != Role.B && role == Role.A) {
                    activity.runOnUiThread(new ConvTranslationUiTask(activity, 5));
                    activity.currentRole = null;
                    Logger.log(activity.tag, "stopASR");
                    activity.viewModel.repository.stop();
                }
                break;
            }
            default: {
                // Start or stop recognition for role B
                Role role = activity.currentRole;
                if (role == null) {
                    ChatSession.manager.stop(null);
                    activity.runOnUiThread(new ConvTranslationUiTask(activity, 3));
                    activity.currentRole = Role.B;
                    // B's direction is the reverse: languageB is translated into languageA.
                    String from = activity.languageB;
                    String to = activity.languageA;
                    activity.fromLanguage = from;
                    activity.toLanguage = to;
                    activity.startAsr();
                    analytics.t();
                } else if (role != Role.A && role == Role.B) {
                    activity.runOnUiThread(new ConvTranslationUiTask(activity, 2));
                    activity.currentRole = null;
                    Logger.log(activity.tag, "stopASR");
                    activity.viewModel.repository.stop();
                }
                break;
            }
        }
    }
}
