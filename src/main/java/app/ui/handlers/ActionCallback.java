/*
 * Adapts one object to many listener interfaces, so a call site can pass a single instance whose
 * `target` carries the context the callback needs. Most methods ignore `kind` and cast `target`
 * straight to one expected type. onConfirm, onError2 and onResult switch on `kind` and fall back
 * to a second type in their default branch. Results flow from the callback into the target: saving
 * an edited summary, finishing or launching activities, showing tips, stopping an order poll,
 * clearing an interpretation cache, or feeding microphone bytes to recognition. attach and getType
 * let the same class act as a call adapter, with `target` read as the response Type.
 */
package app.ui.handlers;

import android.content.Intent;

import com.belnovel.audio.R;
import com.selviro.ai.data.response.OrderInfo;
import com.selviro.ai.ui.AuthDeviceListActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.base.BaseActivity;

import app.adapters.CallAdapter;
import app.adapters.CallFuture;
import app.adapters.RequestArgs;
import app.analytics.AnalyticsManager;
import app.core.ChatSession;
import app.core.DatabaseRepository;
import app.core.RecordRepository;
import app.core.ResultCallback;
import app.core.SpeechCallback;
import databinding.RecordSummaryBinding;
import databinding.RetrievePasswordBinding;
import app.device.TaskCallback;
import app.dialog2.ConfirmCallback;
import app.dialog2.EditCallback;
import app.dialog2.TextCallback;
import app.dialog2.VoiceAssistantDialogFragment;
import app.jobs.RecordJob;
import app.audio.AudioDataListener;
import app.log.Logger;
import app.callback2.MultiTypeDispatcher;
import app.util.StringUtils;
import aichat.OrderPollTimer;
import aichat.PayResultListener;
import aichat.RecordSummaryViewModel;
import aichat.SimulInterpViewModel;
import aichat.UserCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * One object serves many callback interfaces. `kind` picks the branch, and `target` must have the
 * type that branch casts to. Kinds 1, 4 and 7 are read here; a mismatched pair throws
 * ClassCastException.
 */
public final class ActionCallback implements EditCallback, ConfirmCallback, TextCallback, SpeechCallback, UserCallback, AudioDataListener, PayResultListener, ResultCallback, CallAdapter {

    /**
     * kind is not final, so the value held when a callback fires, not the one given at
     * construction, picks the branch.
     */
    public int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kinds 9 (connection pool) and 11 (request pool) and their constructors and obtain(): ActionCallbackLeftOut.

    @Override
    public void onInput(String text) {
        // Empty text returns before any cast, so nothing is saved or shown and target is never
        // touched.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        RecordSummaryActivity activity = (RecordSummaryActivity) target;
        RecordSummaryViewModel viewModel = activity.viewModel;
        if (!StringUtils.isEmpty(text)) {
            // The edited text goes into a RecordJob with code 13, handed to loadById for the view
            // model's current recordId; the text view is updated right after, without waiting for
            // that job.
            DatabaseRepository repository = RecordRepository.instance;
            long recordId = viewModel.recordId;
            repository.loadById(recordId, new RecordJob(repository, text, 13));
        }
        ((RecordSummaryBinding) activity.binding).summaryText.setText(text);
    }

    @Override
    public void onConfirm() {
        // Kind 1 expects a RegisterCallback: it opens the login screen, then finishes the register
        // activity. Every other kind closes a VoiceTranslationActivity.
        switch (kind) {
            case 1:
                RegisterCallback lcb = (RegisterCallback) target;
                AnalyticsManager.launch(lcb.activity, LoginActivity.class);
                lcb.activity.finish();
                break;
            default:
                ((VoiceTranslationActivity) target).finish();
                break;
        }
    }

    @Override
    public void onText(String code) {
        // A plus sign is prefixed to the picked code, so a code of "86" is shown as "+86".
        BaseActivity activity = (RetrievePasswordActivity) target;
        ((RetrievePasswordBinding) activity.binding).countryCodeText.setText("+" + code);
    }

    /**
     * The cancel, ready, volume and stop hooks do nothing for any kind.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onVolume(double d) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onError2() {
        // Kind 4 shows the localized modification-failed tip on the user-info screen. Any other
        // kind only logs the failed order-state check and shows nothing to the user.
        switch (kind) {
            case 4:
                UserInfoActivity ua = ((UserInfoMediaCallback) target).activity;
                String text = ua.getString(R.string.modification_failed);
                ua.showTip(text, null);
                break;
            default:
                String tag = "AuthPayViewModel";
                Logger.error(tag, "checkOrderPayState error");
                break;
        }
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 7:
                // A null result is logged as a failed check and returns without cancelling the
                // timer.
                OrderInfo orderInfo = (OrderInfo) result;
                if (orderInfo == null) {
                    String tag = "AuthPayViewModel";
                    Logger.error(tag, "checkOrderPayState error");
                    return;
                }
                // Only status "1" ends the poll: the view model is marked finished, the order is
                // forwarded to the waiting callback, and then the timer is cancelled. Any other
                // status does nothing.
                if ("1".equals(orderInfo.getStatus())) {
                    final OrderPollTimer wrapper = (OrderPollTimer) target;
                    wrapper.authViewModel.finished = true;
                    wrapper.callback.onResult(orderInfo);
                    wrapper.authViewModel.timer.cancel();
                    return;
                }
                break;
            default:
                // The default branch reads the result as the saved row's Long id, so a non-Long
                // result throws ClassCastException before any state is reset.
                Logger.info("SimulInterpViewModel", "数据已保存 id = " + (Long) result);
                SimulInterpViewModel svm = (SimulInterpViewModel) target;
                // After a save, the cached interpretation string is emptied, the item list is
                // cleared, nextIndex is reset to 1, and a fresh empty list is passed on through
                // getSimulInterpLive().
                MultiTypeDispatcher.getInstance().putStringPref("simul_interp_cache", "");
                svm.simulInterpItems.clear();
                svm.nextIndex = 1;
                svm.getSimulInterpLive().i(new ArrayList());
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        Boolean success = (Boolean) result;
        UserInfoMediaCallback mcb = (UserInfoMediaCallback) target;
        UserInfoActivity ua = mcb.activity;
        // Success shows the modification-successful tip, then reloads the user info so the screen
        // shows the new values.
        String text = ua.getString(R.string.modification_successful);
        ua.showTip(text, null);
        mcb.activity.refreshUserInfo();
    }

    @Override
    public void onFail(int code, String message) {
        // code and message are not read. Only the licence manager's device MAC is passed on; the
        // name, bid and pid extras are put as null.
        ActivityAction aa = (ActivityAction) target;
        UserInfoActivity ua = (UserInfoActivity) aa.activity;
        Intent intent = new Intent(ua, AuthPayActivity.class);
        intent.putExtra("device_name", (String) null);
        intent.putExtra("device_mac", (String) androidx.appcompat.widget.s_2.INSTANCE.c);
        intent.putExtra("device_bid", (String) null);
        intent.putExtra("device_pid", (String) null);
        ((UserInfoActivity) aa.activity).startActivity(intent);
    }

    @Override
    public void onDone() {
        // Completion opens the authorised-device list, launched from the same user-info screen
        // that onFail uses.
        AnalyticsManager.launch((UserInfoActivity) ((ActivityAction) target).activity, AuthDeviceListActivity.class);
    }

    // 仅在对话未进行、会话空闲且识别已开启时写入音频
    @Override
    public void onAudioData(int source, byte[] data) {
        // Zero-length buffers are skipped. The source argument is never read, so every source is
        // treated alike. Bytes that fail the checks below are dropped, not buffered for later.
        if (data.length != 0) {
            boolean paused = !((VoiceAssistantDialogFragment) target).chatInProgress;
            boolean waitingResult = !ChatSession.instance.running;
            VoiceAssistantDialogFragment vad = (VoiceAssistantDialogFragment) target;
            if (vad.rtasr != null && vad.asrStarted && paused && waitingResult) {
                ((VoiceAssistantDialogFragment) target).rtasr.write(data);
            }
        }
    }

    @Override
    public Object attach(RequestArgs args) {
        // The future is built from the args and returned at once. The enqueued TaskCallback holds
        // both this adapter (with code 3) and that same future, so the caller's handle and the
        // completion path share one object.
        CallFuture reporter = new CallFuture(args);
        args.enqueue(new TaskCallback(this, 3, reporter));
        return reporter;
    }

    @Override
    public Type getType() {
        // getType works only when target was given as a java.lang.reflect.Type; any other target
        // throws ClassCastException.
        return (Type) target;
    }

}
