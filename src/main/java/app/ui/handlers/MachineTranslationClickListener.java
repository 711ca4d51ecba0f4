/*
 * Handles every click of the machine translation screen, choosing by the action number fixed at
 * construction: close, clear both fields, translate the input, copy the output, speak or stop the
 * output, swap languages, or open a language popup. All paths work on the activity's binding, its
 * tag and its inLanguage and outLanguage codes, which only action 5 changes. Translation goes to
 * the view model's TranslationClient with both codes resolved through LanguageCatalog, and speech
 * goes to the TranslationManager held in ChatSession.manager.
 */
package app.ui.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import ai.speech.TranslationClient;
import app.analytics.AnalyticsManager;
import databinding.ActivityMachineTranslationBinding;
import app.core.AppState;
import app.core.AppStateHolder;
import app.core.ChatSession;
import app.core.TranslationManager;
import app.callback2.MultiTypeDispatcher;
import app.language.Direction;
import app.language.LanguageCatalog;
import app.text.StringUtils;
import aichat.ExecutorViewModel;
import com.bumptech.glide.e_2;
import com.bumptech.glide.manager.r_2;
import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.MachineTranslationActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class MachineTranslationClickListener implements View.OnClickListener {

    public final MachineTranslationActivity activity;
    public final int action;

    public MachineTranslationClickListener(MachineTranslationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MachineTranslationActivity activity = this.activity;
        switch (action) {

            case 0:
                activity.finish();
                return;

            case 1:
                ActivityMachineTranslationBinding binding = (ActivityMachineTranslationBinding) activity.binding;
                binding.inputText.setText("");
                binding.outputText.setText("");
                return;
            case 2:
                ActivityMachineTranslationBinding binding2 = (ActivityMachineTranslationBinding) activity.binding;
                binding2.inputText.clearFocus();

                String text = binding2.inputText.getText().toString();
                // Empty input passes the please_input_text_tip string to e_2.w0 and skips both the
                // translation request and the analytics event.
                if (StringUtils.isEmpty(text)) {
                    e_2.w0(activity, activity.getString(R.string.please_input_text_tip));
                } else {
                    ExecutorViewModel executorViewModel = activity.viewModel;
                    String tag = activity.tag;
                    String source = activity.inLanguage;
                    String target = activity.outLanguage;

                    TranslationClient executor = executorViewModel.executor;
                    // These getClass calls keep no result; they throw NullPointerException early
                    // if executor or state is null.
                    executor.getClass();
                    ArrayList commonLanguages = LanguageCatalog.commonLanguages;
                    AppState state = AppStateHolder.state;
                    state.getClass();
                    ArrayList mainLanguages = LanguageCatalog.mainLanguages;
                    // Both the source and target codes are looked up in mainLanguages, and
                    // translate receives each item's getItsLang value rather than the raw code.
                    LanguageListItem from = LanguageCatalog.findLanguage(source, mainLanguages);
                    state.getClass();
                    LanguageListItem to = LanguageCatalog.findLanguage(target, mainLanguages);
                    // If either code is not found in mainLanguages no request is made, yet the
                    // usage event below is still recorded.
                    if (from != null && to != null) {
                        executor.translate(tag, from.getItsLang(), to.getItsLang(), text, null);
                    }

                    // text_translation_use
                    r_2 analytics = AnalyticsManager.analytics;
                    // The text_translation_use event, with count 1, is sent only while analytics.b
                    // is true, once per click with non-empty input.
                    if (analytics.b) {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("count", 1);
                        MobclickAgent.onEventObject((Context) analytics.d, "text_translation_use", data);
                    }
                }
                return;

            case 3:
                ActivityMachineTranslationBinding binding3 = (ActivityMachineTranslationBinding) activity.binding;
                CharSequence sourceText = binding3.outputText.getText();
                // Copy works on the output field: empty output passes the please_input_text string
                // to e_2.w0 instead of touching the clipboard.
                if (StringUtils.isEmpty(sourceText.toString())) {
                    e_2.w0(activity, activity.getString(R.string.please_input_text));
                } else {
                    Object serviceObj = activity.getSystemService("clipboard");
                    ClipboardManager clipboardManager = (ClipboardManager) serviceObj;
                    // The clip is plain text with an empty label, and the text_copy_tip string
                    // follows the copy.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("", sourceText));
                    e_2.w0(activity, activity.getString(R.string.text_copy_tip));
                }
                return;

            case 4:
                ActivityMachineTranslationBinding binding4 = (ActivityMachineTranslationBinding) activity.binding;
                binding4.inputText.clearFocus();

                String outputText = binding4.outputText.getText().toString();
                // Speaking needs two things in turn: non-empty output, else
                // please_translate_first, and a non-empty spokesman for outLanguage, else
                // not_tts_tip.
                if (StringUtils.isEmpty(outputText)) {
                    e_2.w0(activity, activity.getString(R.string.please_translate_first));
                } else if (StringUtils.isEmpty(LanguageCatalog.spokesmanOf(activity.outLanguage))) {
                    e_2.w0(activity, activity.getString(R.string.not_tts_tip));
                } else {
                    TranslationManager manager = ChatSession.manager;
                    // The shared manager acts as a toggle: a click while it is speaking stops it,
                    // otherwise the output text is spoken in outLanguage under the activity's tag.
                    if (manager.speaking) {
                        manager.stop(null);
                    } else {
                        manager.speak(activity.tag, outputText, activity.outLanguage);
                    }
                }
                return;

            case 5:
                // The swap goes through a temporary: with inLanguage en and outLanguage fr, after
                // these three lines inLanguage is fr and outLanguage is en.
                MachineTranslationActivity activity2 = this.activity;
                String oldInLanguage = activity2.inLanguage;
                activity2.inLanguage = activity2.outLanguage;
                activity2.outLanguage = oldInLanguage;

                ActivityMachineTranslationBinding binding5 = (ActivityMachineTranslationBinding) activity2.binding;
                binding5.inLangLabel.setText(LanguageCatalog.langNameOf(activity2, activity2.inLanguage));
                binding5.outLangLabel.setText(LanguageCatalog.langNameOf(activity2, activity2.outLanguage));

                // The texts swap too, so the previous translation becomes the new input and the
                // old input moves to the output field.
                String inText = binding5.inputText.getText().toString();
                String outText = binding5.outputText.getText().toString();
                binding5.inputText.setText(outText);
                binding5.outputText.setText(inText);

                // The swapped codes are written as string preferences under mt_lang_in and
                // mt_lang_out.
                MultiTypeDispatcher.getInstance().putStringPref("mt_lang_in", activity2.inLanguage);
                MultiTypeDispatcher.getInstance().putStringPref("mt_lang_out", activity2.outLanguage);
                return;

            case 6:
                // Action 6 opens the language popup for the source side; action 7 and any other
                // value fall to the default, which opens it for the output side.
                Direction direction = Direction.SRC;
                activity.showLanguagePopup(view, direction);
                return;

            default:
                Direction direction2 = Direction.OUT;
                MachineTranslationActivity activity3 = activity;
                activity3.showLanguagePopup(view, direction2);
                return;
        }
    }

}
