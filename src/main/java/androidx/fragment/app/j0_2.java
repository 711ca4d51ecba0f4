package androidx.fragment.app;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;

import app.ui.handlers.AuthPayClickListener;
import app.ui.handlers.FreeTalkClickListener;
import app.ui.handlers.VoiceTranslationClickListener;

/**
 * The AI screens' back-press handlers, which the build placed under this name. A back press does
 * what the screen's back icon does: {@code kind} 2 the payment screen (discount offer first), 4
 * free talk, 5 recording, 6 simultaneous interpretation and 7 voice translation; a screen with a
 * recording in progress asks before it closes.
 */
public final class j0_2 extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public j0_2(Object target, int kind, boolean enabled) {
        super(enabled);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2:
                new AuthPayClickListener((AuthPayActivity) target, 0).onClick((View) null);
                return;
            case 4:
                new FreeTalkClickListener((FreeTalkActivity) target, 0).onClick((View) null);
                return;
            case 5: {
                RecordActivity activity = (RecordActivity) target;
                if (activity.viewModel.recordClient.running) {
                    activity.showTipDialog();
                } else {
                    activity.finish();
                }
                return;
            }
            case 6: {
                SimulInterpActivity activity = (SimulInterpActivity) target;
                if (activity.translationViewModel.repository.running) {
                    activity.showRecordTipDialog();
                } else {
                    activity.finish();
                }
                return;
            }
            default:
                new VoiceTranslationClickListener((VoiceTranslationActivity) target, 0).onClick((View) null);
        }
    }
}
