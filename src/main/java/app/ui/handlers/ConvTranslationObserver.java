/*
 * Feeds live data into the conversation translation screen. Action 0 receives the message list,
 * and any other action receives the voice level as a Double. The list path updates the adapter and
 * then schedules the activity's scroll task.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.belnovel.audio.R;
import com.selviro.ai.ui.ConvTranslationActivity;

import java.util.List;

import databinding.ActivityConvTranslationBinding;

public final class ConvTranslationObserver implements Observer {
    public final int action;
    public final ConvTranslationActivity activity;

    public ConvTranslationObserver(ConvTranslationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (action) {
            case 0:
                List list = (List) arg;
                activity.messageAdapter.setData(list);
                activity.handler.postDelayed(activity.scrollTask, 100L);
                break;
            default:
                // The level arrives boxed, and the thresholds below map it to one of four images.
                Double level = (Double) arg;
                // Pick the voice level image for the current volume
                if (level < 50.0) {
                    ((ActivityConvTranslationBinding) activity.binding).ivVoiceLevel.setImageResource(R.drawable.image_voice_level_0);
                } else if (level < 60.0) {
                    ((ActivityConvTranslationBinding) activity.binding).ivVoiceLevel.setImageResource(R.drawable.image_voice_level_1);
                } else if (level < 70.0) {
                    ((ActivityConvTranslationBinding) activity.binding).ivVoiceLevel.setImageResource(R.drawable.image_voice_level_2);
                } else {
                    ((ActivityConvTranslationBinding) activity.binding).ivVoiceLevel.setImageResource(R.drawable.image_voice_level_3);
                }
                break;
        }
    }
}
