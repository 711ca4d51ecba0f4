/*
 * Handles clicks on the free-talk screen, one behaviour per action code. Code 0 leaves the screen
 * unless the view model's task runner is running. Code 1 swaps the input and output languages.
 * Codes 2 and 3 open the language popup for the source and output side. Any other value shows a
 * confirmation dialog with the delete tip.
 */
package app.ui.handlers;

import android.view.View;

import com.belnovel.audio.R;
import com.selviro.ai.ui.FreeTalkActivity;

import app.callback2.MultiTypeDispatcher;
import databinding.ActivityFreeTalkBinding;
import app.dialog2.CommonDialog;
import app.feedback.MediaCallback;
import app.language.Direction;
import app.language.LanguageCatalog;

public final class FreeTalkClickListener implements View.OnClickListener {

    private final int action;
    private final FreeTalkActivity activity;

    public FreeTalkClickListener(FreeTalkActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // While a task is running, the click shows the record tip and the screen stays
                // open.
                if (activity.viewModel.taskRunner.running) {
                    activity.showRecordTip();
                } else {
                    activity.finish();
                }
                break;
            case 1:
                String tempLang = activity.inputLanguage;
                activity.inputLanguage = activity.outputLanguage;
                activity.outputLanguage = tempLang;
                // The swapped pair is stored under ft_lang_in and ft_lang_out, and then both
                // labels are refreshed from LanguageCatalog.
                MultiTypeDispatcher.getInstance().putStringPref("ft_lang_in", activity.inputLanguage);
                MultiTypeDispatcher.getInstance().putStringPref("ft_lang_out", activity.outputLanguage);
                ((ActivityFreeTalkBinding) activity.binding).l.setText(LanguageCatalog.langNameOf(activity, activity.inputLanguage));
                ((ActivityFreeTalkBinding) activity.binding).m.setText(LanguageCatalog.langNameOf(activity, activity.outputLanguage));
                break;
            case 2:
                activity.showLanguagePopup(v, Direction.SRC);
                break;
            case 3:
                activity.showLanguagePopup(v, Direction.OUT);
                break;
            default:
                // The activity's recordTipDialog is reused. Its title, message and MediaCallback
                // 22 are set again before each show, and isAdded keeps it from being shown twice.
                CommonDialog commonDialog = activity.recordTipDialog;
                if (!commonDialog.isAdded()) {
                    commonDialog.title = activity.getString(R.string.tip);
                    commonDialog.message = activity.getString(R.string.delete_confirm_tip);
                    MediaCallback mediaCallback = new MediaCallback(22, activity);
                    commonDialog.callback = mediaCallback;
                    commonDialog.show(activity.getSupportFragmentManager(), activity.TAG);
                }
                break;
        }
    }

}
