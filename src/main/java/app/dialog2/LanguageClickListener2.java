/*
 * Routes a click on one of three VoiceAssistantDialog option views. Each branch calls i(false,
 * false) on the dialog, then passes an option index to dismissListener when it is non-null; action
 * 0 and 1 pass themselves and every other action value passes 2.
 */
package app.dialog2;

import android.view.View;
import app.ui.handlers.AIHomeCallback;

public final class LanguageClickListener2 implements View.OnClickListener {
    public final VoiceAssistantDialog fragment;
    public final int action;

    public LanguageClickListener2(VoiceAssistantDialog fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        VoiceAssistantDialog fragment = this.fragment;

        // Each case returns right after its report, and a null dismissListener skips only that
        // report.
        switch (this.action) {
            case 0:
                fragment.i(false, false);
                AIHomeCallback listener0 = fragment.dismissListener;
                if (listener0 != null) {
                    listener0.onOptionClicked(0);
                }
                return;
            case 1:
                fragment.i(false, false);
                AIHomeCallback listener1 = fragment.dismissListener;
                if (listener1 != null) {
                    listener1.onOptionClicked(1);
                }
                return;

            default:
                fragment.i(false, false);
                AIHomeCallback listener2 = fragment.dismissListener;
                if (listener2 != null) {
                    listener2.onOptionClicked(2);
                }
                return;
        }
    }
}
