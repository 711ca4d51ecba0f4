/*
 * Turns taps on the simultaneous interpretation screen into actions picked by the code fixed at
 * construction. onClick keeps the tapped view before handing the click to the base class, and
 * execute then switches on the code: leave, swap the languages, open a language popup or open the
 * saved list. A swap updates the activity's fields, the stored preferences and both labels
 * together, so the three stay in step.
 */
package app.ui.handlers;

import android.view.View;

import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.SimulInterpListActivity;

import app.analytics.AnalyticsManager;
import app.binding.SimulInterpBinding;
import app.callback2.MultiTypeDispatcher;
import app.language.Direction;
import app.language.LanguageCatalog;
import app.task.BaseTask;

/**
 * The simultaneous interpretation screen's buttons: 0 back (asks first while recording), 1 swap
 * the languages, 2 and 3 pick the source or target language, 4 open the saved interpretations.
 */
public final class SimulInterpClickListener extends BaseTask {
    public final SimulInterpActivity activity;
    public final int action;
    private View clicked;

    public SimulInterpClickListener(SimulInterpActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Stored before super.onClick so that cases 2 and 3 can anchor the language popup on the
        // view that was pressed.
        clicked = view;
        super.onClick(view);
    }

    @Override
    public void execute() {
        switch (action) {
            case 0:
                // While the repository reports a recording in progress, a tip dialog is shown
                // instead of closing the screen.
                if (activity.translationViewModel.repository.running) {
                    activity.showRecordTipDialog();
                } else {
                    activity.finish();
                }
                break;
            case 1: {
                // Swapped through a temporary: source en with target zh becomes source zh with
                // target en, and that pair is saved under si_lang_in and si_lang_out.
                String source = activity.sourceLang;
                activity.sourceLang = activity.targetLang;
                activity.targetLang = source;
                MultiTypeDispatcher.getInstance().putStringPref("si_lang_in", activity.sourceLang);
                MultiTypeDispatcher.getInstance().putStringPref("si_lang_out", activity.targetLang);
                SimulInterpBinding binding = (SimulInterpBinding) activity.binding;
                binding.tvLanguageIn.setText(LanguageCatalog.langNameOf(activity, activity.sourceLang));
                binding.tvLanguageOut.setText(LanguageCatalog.langNameOf(activity, activity.targetLang));
                break;
            }
            case 2:
                activity.showLanguagePopup(clicked, Direction.SRC);
                break;
            case 3:
                activity.showLanguagePopup(clicked, Direction.OUT);
                break;
            // Action 4, and any code above 3, opens the saved interpretations.
            default:
                AnalyticsManager.startActivity(activity, SimulInterpListActivity.class);
                break;
        }
    }
}
