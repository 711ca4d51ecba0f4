package handlers;

import androidx.lifecycle.Observer;

import com.selviro.ai.data.TranslateData;
import com.selviro.ai.ui.MachineTranslationActivity;

import ai.speech.TranslateListener;
import aichat.ExecutorViewModel;

/**
 * The text translation's result on its way to the screen. Kind 10 is the translation client's
 * listener: it posts the result (a TranslateData, or null on failure) to the view model's live
 * data. Kind 29 observes that live data and shows the translated text.
 */
public final class EngineCallback implements TranslateListener, Observer<Object> {
    public final int kind;
    public final Object target;

    public EngineCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Object data) {
        ((ExecutorViewModel) target).resultLiveData.i(data);
    }

    @Override
    public void onChanged(Object value) {
        if (value instanceof TranslateData) {
            MachineTranslationActivity activity = (MachineTranslationActivity) target;
            activity.binding.tvOutput.setText(((TranslateData) value).getOutText());
        }
    }
}
