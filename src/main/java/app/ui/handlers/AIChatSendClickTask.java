package app.ui.handlers;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.view.View;

import aichat.ChatViewModel;
import ai.speech.AsrModel;
import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.AIChatActivity;

import java.util.HashMap;

import common.AppUtils;
import databinding.ActivityAiChatBinding;
import listener.SingleClickListener;
import text.StringUtils;

/**
 * Mode 0 sends the typed text, mode 1 toggles voice input, any other mode stops voice input.
 */
public final class AIChatSendClickTask extends SingleClickListener {
    public final int mode;
    public final AIChatActivity activity;

    public AIChatSendClickTask(AIChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick() {
        switch (mode) {
            case 0: {
                Editable text = ((ActivityAiChatBinding) activity.binding).etInput.getText();
                // Null or blank input shows a prompt and sends nothing. Otherwise recognition is
                // stopped and voice input reset before the text goes out.
                if (text != null && !StringUtils.isBlank(text.toString())) {
                    activity.viewModel.stopAsr();
                    activity.resetVoiceInput();
                    activity.sendMessage(text.toString());
                    com.bumptech.glide.manager.r_2 analytics = AppUtils.analytics;
                    // The usage event is sent only when analytics.b is true, and each send counts
                    // as 1.
                    if (analytics.b) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("count", 1);
                        MobclickAgent.onEventObject((Context) analytics.d, "ai_chat_use", map);
                    }
                } else {
                    com.bumptech.glide.e_2.w0(activity, activity.getString(R.string.please_input_chat));
                }
                break;
            }
            case 1: {
                // The voice button's selected state records whether voice input is on.
                if (((ActivityAiChatBinding) activity.binding).ivVoice.isSelected()) {
                    activity.resetVoiceInput();
                    activity.viewModel.stopAsr();
                } else {
                    ((ActivityAiChatBinding) activity.binding).etInput.setEnabled(false);
                    ((ActivityAiChatBinding) activity.binding).ivVoice.setSelected(true);
                    ((ActivityAiChatBinding) activity.binding).voiceWave.setVisibility(View.VISIBLE);
                    // The timer task is removed before it is posted, so repeated taps never queue
                    // it twice.
                    activity.recordStartTime = System.currentTimeMillis();
                    Handler handler = activity.handler;
                    handler.removeCallbacks(activity.timerTask);
                    handler.post(activity.timerTask);
                    ChatViewModel chatViewModel = activity.viewModel;
                    boolean chinese = AppUtils.isChinese(com.bumptech.glide.e_2.h);
                    AsrModel asrModel = chatViewModel.asrModel;
                    // Recognition uses zh_cn when AppUtils.isChinese holds, otherwise en_us.
                    if (chinese) {
                        asrModel.setLanguage("zh_cn");
                    } else {
                        asrModel.setLanguage("en_us");
                    }
                    activity.viewModel.startAsr(null);
                }
                break;
            }
            default:
                activity.viewModel.stopAsr();
                activity.resetVoiceInput();
                break;
        }
    }
}
