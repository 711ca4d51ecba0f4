package com.google.android.material.textfield;

import android.view.MotionEvent;
import android.view.View;

import com.selviro.ai.ui.VoiceTranslationActivity;

/**
 * A touch listener of the app, which the build placed under this name. {@code kind} 1 swallows
 * every touch on the device list page while it is blocked; kind 2 is the voice translation's
 * hold-to-talk button: pressing starts recognition and translation, releasing stops it.
 */
public final class h_2 implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind != 2) {
            return true;
        }
        VoiceTranslationActivity activity = (VoiceTranslationActivity) target;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                activity.binding.ivVoiceLevel.setVisibility(View.VISIBLE);
                activity.binding.llLanguageSelect.setAlpha(0.5f);
                activity.binding.llLanguageIn.setEnabled(false);
                activity.binding.llLanguageOut.setEnabled(false);
                activity.binding.ivChange.setEnabled(false);
                activity.binding.ivClear.setAlpha(0.5f);
                activity.binding.ivClear.setEnabled(false);
                activity.binding.ivBack.setAlpha(0.5f);
                activity.binding.ivBack.setEnabled(false);
                activity.viewModel.taskRunner.start(activity.role.name(), activity.langIn, true, activity.langOut);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                activity.resetButtons();
                return true;
            default:
                return true;
        }
    }
}
