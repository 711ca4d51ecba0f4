/*
 * Handles the send, voice and stop actions of the AI chat screen, with the action chosen by the
 * mode given at construction. Each branch reads and changes the activity's binding, chat view
 * model and main handler, so it must run while the activity and its binding exist. Sending text
 * first resets the listen UI, and starting voice input disables the text box, so the two inputs
 * are not active together.
 */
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

import analytics.AnalyticsManager;
import binding.AIChatBinding;
import app.task.BaseTask;
import text.StringUtils;

public final class AIChatSendClickTask extends BaseTask {
    public final int mode;
    public final AIChatActivity activity;

    public AIChatSendClickTask(AIChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // Mode 0 sends the typed text, mode 1 turns voice input on or off, and any other value
        // submits the current task and resets the listen UI.
        switch (mode) {
            case 0: {
                Editable text = activity.mBinding.inputText.getText();
                // Null or blank input, such as only spaces, takes the else branch and nothing is
                // sent.
                if (text != null && !StringUtils.isBlank(text.toString())) {
                    // The running task is submitted and the listen UI reset before the new message
                    // goes out.
                    activity.chatViewModel.submitTask();
                    activity.resetListenUi();
                    activity.sendMessage(text.toString());
                    com.bumptech.glide.manager.r_2 analytics = AnalyticsManager.analytics;
                    if (analytics.b) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("count", 1);
                        // The "ai_chat_use" event is reported with a count of 1 only when the flag
                        // above is set.
                        MobclickAgent.onEventObject((Context) analytics.d, "ai_chat_use", map);
                    }
                } else {
                    com.bumptech.glide.e_2.w0(activity, activity.getString(R.string.please_input_chat));
                }
                break;
            }
            case 1: {
                // A selected listen view means voice input is on, so this press turns it off.
                if (activity.mBinding.listenView.isSelected()) {
                    activity.resetListenUi();
                    activity.chatViewModel.submitTask();
                } else {
                    activity.mBinding.inputText.setEnabled(false);
                    activity.mBinding.listenView.setSelected(true);
                    activity.mBinding.listenLayout.setVisibility(View.VISIBLE);
                    activity.startTime = System.currentTimeMillis();
                    Handler handler = activity.mainHandler;
                    // Removing before posting keeps at most one stopListenTask queued on the
                    // handler.
                    handler.removeCallbacks(activity.stopListenTask);
                    handler.post(activity.stopListenTask);
                    ChatViewModel chatViewModel = activity.chatViewModel;
                    // The recognizer is started with "zh_cn" when the language check passes and
                    // with "en_us" otherwise.
                    boolean chinese = AnalyticsManager.isChinese(com.bumptech.glide.e_2.h);
                    AsrModel asrModel = chatViewModel.asrModel;
                    if (chinese) {
                        asrModel.start("zh_cn");
                    } else {
                        asrModel.start("en_us");
                    }
                }
                break;
            }
            default:
                activity.chatViewModel.submitTask();
                activity.resetListenUi();
                break;
        }
    }
}
