package app.ui.handlers;

import com.selviro.ai.ui.SettingsActivity;

import app.dialog2.DialogCallback;

/**
 * Set on the AI settings page's option picker before it is shown: which setting is being picked
 * (action 0 the speech server, 1 where speech is played, 2 the speaking speed) on which page.
 */
public final class SettingsDialogListener implements DialogCallback {

    public final SettingsActivity activity;
    public final int action;

    public SettingsDialogListener(SettingsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
}
