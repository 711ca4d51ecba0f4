/*
 * Runs one of three actions on the AI drawing screen, chosen by mode when execute is called. Mode
 * 0 checks storage permission, validates the prompt, stops speech recognition, sends the prompt
 * and counts a use event. Mode 1 toggles voice input. Any other mode stops recognition and resets
 * the listening UI. Each stop is done by queuing a BackgroundTask with code 3 on the ASR model's
 * executor.
 */
package app.ui.handlers;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.view.View;

import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.AIDrawActivity;

import java.util.HashMap;

import ai.speech.AsrModel;
import aichat.AiDrawViewModel;
import app.analytics.AnalyticsManager;
import app.feedback.MediaCallback;
import app.task.BaseTask;
import app.util.StringUtils;
import app.work.BackgroundTask;

public final class DrawActionHandler extends BaseTask {

    public final int mode;
    public final AIDrawActivity activity;

    public DrawActionHandler(AIDrawActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void execute() {
        switch (mode) {
            case 0: // 存储权限检查 → 停止识别 → 发送
                AIDrawActivity act = activity;
                boolean hasStoragePerm;
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                if (androidx.core.content.ContextCompat.checkSelfPermission(act, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    hasStoragePerm = true;
                } else {
                    hasStoragePerm = false;
                }
                // A missing permission blocks sending only on API 30 and lower. For example, SDK
                // 29 without the permission shows the tip dialog and stops, while SDK 33 goes on
                // to send.
                if (!hasStoragePerm && Build.VERSION.SDK_INT <= 30) {
                    AIDrawActivity.showTipDialog(act, act.getString(R.string.storage_permission_write_prompt), new MediaCallback(20, this));
                    break;
                }
                // 继续执行发送
                Editable editable = act.mBinding.inputText.getText();
                // A null or empty prompt shows the please-input-draw message; nothing is stopped
                // or sent.
                if (editable == null || StringUtils.isEmpty(editable.toString())) {
                    com.bumptech.glide.e_2.w0(act, act.getString(R.string.please_input_draw));
                    break;
                }
                AsrModel model = act.drawViewModel.asrModel;
                // Recognition is stopped and the listening UI reset before the prompt is sent.
                model.executor.execute(new BackgroundTask(3, model));
                act.resetListenUi();
                act.sendMessage(editable.toString());
                com.bumptech.glide.manager.r_2 tracker = AnalyticsManager.tracker;
                // The ai_painting_use event, with count 1, is sent only when tracker.b is true.
                if (tracker.b) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    MobclickAgent.onEventObject((Context) tracker.d, "ai_painting_use", map);
                }
                break;

            case 1: // 语音按钮：切换识别状态
                AIDrawActivity act1 = activity;
                // The listen view's selected state serves as the on/off flag. If it is selected, a
                // tap stops recognition; otherwise the tap selects it, shows the layout and
                // starts.
                if (act1.mBinding.listenView.isSelected()) {
                    act1.resetListenUi();
                    AsrModel asr = act1.drawViewModel.asrModel;
                    asr.executor.execute(new BackgroundTask(3, asr));
                } else {
                    act1.mBinding.listenView.setSelected(true);
                    act1.mBinding.listenLayout.setVisibility(View.VISIBLE);
                    // Any pending stopListenTask is removed before it is posted again, so only one
                    // copy sits in the main handler's queue.
                    act1.startTime = System.currentTimeMillis();
                    act1.mainHandler.removeCallbacks(act1.stopListenTask);
                    act1.mainHandler.post(act1.stopListenTask);
                    AiDrawViewModel drawViewModel = act1.drawViewModel;
                    boolean chinese = AnalyticsManager.isChineseLocale(com.bumptech.glide.e_2.h);
                    AsrModel asr = drawViewModel.asrModel;
                    // Recognition uses zh_cn for a Chinese locale and en_us for every other
                    // locale.
                    if (chinese) {
                        asr.start("zh_cn");
                    } else {
                        asr.start("en_us");
                    }
                }
                break;

            // Any mode other than 0 and 1 runs the same stop-and-reset steps that mode 0 runs
            // before sending.
            default: // 停止识别并重置界面
                AsrModel asr = activity.drawViewModel.asrModel;
                asr.executor.execute(new BackgroundTask(3, asr));
                activity.resetListenUi();
                break;
        }
    }
}
