package handlers;

import androidx.lifecycle.Observer;

import com.selviro.ai.data.TranslateData;
import com.selviro.ai.ui.MachineTranslationActivity;

/**
 * Shows the text translation's result (a TranslateData; null when it failed) in the output field
 * of the text translation screen (kind 29).
 */
public final class EngineCallback implements Observer<Object> {
    public final int kind;
    public final MachineTranslationActivity activity;

    public EngineCallback(int kind, MachineTranslationActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (value instanceof TranslateData) {
            activity.binding.tvOutput.setText(((TranslateData) value).getOutText());
        }
    }
}
