/*
 * Routes a click on one of three option views to the fragment. Every branch first calls
 * fragment.i(false, false), then reports an option index to resultListener when one is set; action
 * 0 and 1 report themselves and any other action value reports 2.
 */
package app.dialog2;

import android.view.View;

import app.ui.handlers.AIHomeCallback;

public final class AssistantClickListener implements View.OnClickListener {
    public final VoiceAssistantDialogFragment fragment;
    public final int action;

    public AssistantClickListener(VoiceAssistantDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        VoiceAssistantDialogFragment fragment = this.fragment;
        // A null resultListener, as after onDestroyView clears it, skips only the report; the i
        // call still runs first in every case.
        switch (this.action) {
            case 0:
                fragment.i(false, false);
                AIHomeCallback listener0 = fragment.resultListener;
                if (listener0 != null) {
                    listener0.onOptionClicked(0);
                }
                break;

            case 1:
                fragment.i(false, false);
                AIHomeCallback listener1 = fragment.resultListener;
                if (listener1 != null) {
                    listener1.onOptionClicked(1);
                }
                break;

            default:
                fragment.i(false, false);
                AIHomeCallback listener2 = fragment.resultListener;
                if (listener2 != null) {
                    listener2.onOptionClicked(2);
                }
                break;
        }
    }
}
