/*
 * Dispatches clicks on VoiceTranslationActivity by kind. Kind 0 closes the screen. Kind 1 swaps
 * the input and output languages. Kinds 2 and 3 open the language popup for the source or output
 * side, anchored to the clicked view. Any other kind asks for delete confirmation. The swap writes
 * both languages to preferences and refreshes both labels, so the stored choice and the screen
 * stay in agreement.
 */
package app.ui.handlers;

import android.view.View;

import app.callback2.MultiTypeDispatcher;
import databinding.VoiceTranslationBinding;
import app.dialog2.CommonDialog;
import app.language.Direction;
import app.language.LanguageCatalog;
import com.belnovel.audio.R;
import com.selviro.ai.ui.VoiceTranslationActivity;

public final class VoiceTranslationClickListener implements View.OnClickListener {
   public final int kind;
   public final VoiceTranslationActivity activity;

   public VoiceTranslationClickListener(VoiceTranslationActivity voiceTranslationActivity, int i) {
      this.kind = i;
      this.activity = voiceTranslationActivity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            this.activity.finish();
            return;
         case 1:
            VoiceTranslationActivity voiceTranslationActivity = this.activity;
            // A three-step swap through temp; for example, input A and output B become input B and
            // output A.
            String temp = voiceTranslationActivity.langIn;
            voiceTranslationActivity.langIn = voiceTranslationActivity.langOut;
            voiceTranslationActivity.langOut = temp;
            // Both values are saved under vt_lang_in and vt_lang_out right after the swap, so the
            // stored pair always matches the fields.
            MultiTypeDispatcher.getInstance().putStringPref("vt_lang_in", voiceTranslationActivity.langIn);
            MultiTypeDispatcher instance = MultiTypeDispatcher.getInstance();
            VoiceTranslationActivity voiceTranslationActivity2 = this.activity;
            instance.putStringPref("vt_lang_out", voiceTranslationActivity2.langOut);
            // Labels show names from LanguageCatalog, not the raw language values.
            VoiceTranslationActivity voiceTranslationActivity3 = this.activity;
            ((VoiceTranslationBinding) voiceTranslationActivity3.binding).langInText.setText(LanguageCatalog.langNameOf(voiceTranslationActivity3, voiceTranslationActivity3.langIn));
            VoiceTranslationActivity voiceTranslationActivity4 = this.activity;
            ((VoiceTranslationBinding) voiceTranslationActivity4.binding).langOutText.setText(LanguageCatalog.langNameOf(voiceTranslationActivity4, voiceTranslationActivity4.langOut));
            return;
         case 2:
            VoiceTranslationActivity voiceTranslationActivity5 = this.activity;
            voiceTranslationActivity5.showLanguagePopup(view, Direction.SRC);
            return;
         case 3:
            VoiceTranslationActivity voiceTranslationActivity6 = this.activity;
            voiceTranslationActivity6.showLanguagePopup(view, Direction.OUT);
            return;
         default:
            VoiceTranslationActivity voiceTranslationActivity7 = this.activity;
            CommonDialog commonDialog = voiceTranslationActivity7.voiceHelper;
            // Only when the dialog is not already added is it filled in and shown, so taps while
            // it is open do nothing.
            if (!commonDialog.isAdded()) {
               commonDialog.title = voiceTranslationActivity7.getString(R.string.tip);
               commonDialog.message = voiceTranslationActivity7.getString(R.string.delete_confirm_tip);
               // The confirmation result goes to MultiCallback kind 6 on the activity.
               commonDialog.callback = new MultiCallback(6, voiceTranslationActivity7);
               commonDialog.show(voiceTranslationActivity7.getSupportFragmentManager(), voiceTranslationActivity7.tag);
               return;
            }
            return;
      }
   }
}
