package app.ui.handlers;

import android.view.View;

import com.selviro.ai.ui.SimulInterpActivity;

import app.binding.SimulInterpBinding;

/**
 * Switches the simultaneous interpretation screen between its states, on the UI thread: 0
 * recording (the start button gives way to the animated stop button, and the languages can't be
 * changed), 1 stopped (the reverse).
 */
public final class RecordingUiUpdater implements Runnable {
    public final SimulInterpActivity activity;
    public final int state;

    public RecordingUiUpdater(SimulInterpActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        SimulInterpBinding binding = (SimulInterpBinding) activity.binding;
        if (binding == null) {
            return;
        }
        boolean recording = state == 0;
        binding.ivRecordStart.setVisibility(recording ? View.GONE : View.VISIBLE);
        binding.lavRecordEnd.setVisibility(recording ? View.VISIBLE : View.GONE);
        if (recording) {
            binding.lavRecordEnd.playAnimation();
        } else {
            binding.lavRecordEnd.cancelAnimation();
        }
        float alpha = recording ? 0.35f : 1.0f;
        binding.llLanguageSelect.setAlpha(alpha);
        binding.llLanguageIn.setEnabled(!recording);
        binding.llLanguageOut.setEnabled(!recording);
        binding.ivChange.setEnabled(!recording);
        binding.ivList.setEnabled(!recording);
    }
}
