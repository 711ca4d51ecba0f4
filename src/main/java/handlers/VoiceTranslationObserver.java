package handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belnovel.audio.R;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.ui.VoiceTranslationActivity;

import java.util.List;

import databinding.VoiceTranslationBinding;

/**
 * The voice translation screen's view of its view model. Kind 0 shows the conversation (the
 * empty hint while there is none) and scrolls to its end; kind 1 shows the speaker's volume as
 * one of four levels: below 50, 50 to below 60, 60 to below 70, and 70 or more.
 */
public final class VoiceTranslationObserver implements Observer<Object> {
    public final VoiceTranslationActivity activity;
    public final int kind;

    public VoiceTranslationObserver(VoiceTranslationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        VoiceTranslationBinding binding = activity.binding;
        if (kind == 0) {
            List<ChatListItem> items = (List<ChatListItem>) value;
            boolean empty = items == null || items.isEmpty();
            binding.llNoRecord.setVisibility(empty ? View.VISIBLE : View.GONE);
            activity.adapter.submitList(items, () -> {
                if (!empty) {
                    binding.rvConv.scrollToPosition(items.size() - 1);
                }
            });
            return;
        }
        double level = value == null ? 0.0 : (Double) value;
        int image;
        if (level < 50.0) {
            image = R.drawable.image_voice_level_0;
        } else if (level < 60.0) {
            image = R.drawable.image_voice_level_1;
        } else if (level < 70.0) {
            image = R.drawable.image_voice_level_2;
        } else {
            image = R.drawable.image_voice_level_3;
        }
        binding.ivVoiceLevel.setImageResource(image);
    }
}
