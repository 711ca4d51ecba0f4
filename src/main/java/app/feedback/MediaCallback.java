/*
 * One callback object serves many screens. The kind number and target object given at construction
 * decide which screen a call affects, and most methods cast target to the type they expect, so an
 * instance must be built with the target type that matches the callbacks it will receive. Audio,
 * ready, stop and volume events go to a FreeTalkModel's buffer and listeners; dialog confirm and
 * cancel close activities or navigate. HTTP results of a login user-info request go to target's e
 * or d, and image picks feed the feedback screen's image list and upload. Some paths create
 * further instances, such as kind 28 for closing the phone-edit screen.
 */
package app.feedback;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.emoji2.text.s_2;

import com.bumptech.glide.m_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.account.LoginActivity;
import com.belnovel.audio.ui.setting.FeedbackActivity;
import com.belnovel.audio.ui.setting.SettingsActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.base.BaseActivity;

import ai.speech.FreeTalkModel;
import ai.speech.TranslationListener;
import aichat.TranslationEventListener;
import app.chat.adapter.ChatItemCallback;
import app.common.Errors;
import app.core.ChatSession;
import app.core.SpeechCallback;
import app.core.TranslationManager;
import databinding.ActivityEditPasswordBinding;
import databinding.ActivityEditPhoneBinding;
import app.device.ui.MultiCallback;
import app.dialog.DialogListener;
import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;
import app.dialog2.TextCallback;
import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;
import app.log.Logger;
import app.login.PermissionBinding;
import app.manager.ActivityStack;
import app.manager.UserManagerHolder;
import app.navigation.NavigationUtils;
import app.player.DispatchTask;
import app.thread.HandlerHolder;
import app.ui.binding.MultiActionHandler;
import app.ui.binding.TaskDispatcher;
import app.ui.handlers.AIHomeCallback;
import app.ui.handlers.AudioStreamCallback;
import app.ui.handlers.DrawActionHandler;
import app.ui.handlers.StateCallback;
import app.user.DeviceFindViewModel;
import app.user.UserViewModel;
import app.audio.AudioDataListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaCallback implements DialogListener, app.picker.MediaCallback, SpeechCallback, HttpCallback, ConfirmCallback, ChatItemCallback, TextCallback, AudioDataListener, aichat.UserCallback {
    /**
     * Switched on in onCancel, onConfirm, onDone, onFail, onAccepted, onStart and onText; the
     * other methods ignore it.
     */
    public final int kind;
    public final Object target;

    public MediaCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The no-argument form fixes kind 9 with a fresh empty Bundle as target.
     */
    public MediaCallback() {
        this.kind = 9;
        this.target = new Bundle();
    }

    // onScrollStart: left out of the build (library code), see MediaCallbackLeftOut.

    @Override
    public final void onAudioData(int i, byte[] bArr) {
        // Zero-length chunks are skipped, so nothing is written for an empty read.
        if (bArr.length != 0) {
            FreeTalkModel freeTalkModel = (FreeTalkModel) this.target;
            freeTalkModel.audioBuffer.write(bArr);
        }
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 2:
                // Kind 2 treats cancel like confirm: it opens login, finishes the current activity
                // and also finishes HomeActivity through the activity stack.
                UserInfoCallback deviceViewHolder = (UserInfoCallback) this.target;
                NavigationUtils.startActivity(deviceViewHolder.activity, LoginActivity.class);
                deviceViewHolder.activity.finish();
                ActivityStack.instance.finishActivity(HomeActivity.class);
                return;
            // Kinds 23, 24 and 26 hold a MultiCallback whose own target is the activity to close.
            case 23:
                ((AuthPayActivity) ((MultiCallback) this.target).target).finish();
                return;
            case 24:
                ((BindPhoneActivity) ((MultiCallback) this.target).target).finish();
                return;
            case 26:
                ((EditEmailActivity) ((MultiCallback) this.target).target).finish();
                return;
            default:
                return;
        }
    }

    // onScroll: left out of the build (library code), see MediaCallbackLeftOut.

    // onFileReady: left out of the build (library code), see MediaCallbackLeftOut.

    // onScrollEnd: left out of the build (library code), see MediaCallbackLeftOut.

    @Override
    public final void onDone() {
        switch (this.kind) {
            case 14:
                Logger.debug("FeatureAi", "startDeviceAuth Auth Pass");
                return;
            default:
                // Any kind other than 14 expects a MultiActionHandler whose holder is an
                // AIHomeActivity. Loading is dismissed before the isAdded check, so it goes away
                // even when the dialog is already showing.
                MultiActionHandler multiActionHandler = (MultiActionHandler) this.target;
                ((AIHomeActivity) multiActionHandler.holder).dismissLoading();
                AIHomeActivity aIHomeActivity = (AIHomeActivity) multiActionHandler.holder;
                CommonDialog commonDialog = aIHomeActivity.authDialog;
                if (commonDialog.isAdded()) {
                    return;
                }
                // The success dialog has no icon and no cancel button, but setCancelable(true)
                // still lets it be dismissed. Its callback is an AudioStreamCallback on the same
                // activity.
                commonDialog.iconRes = 0;
                commonDialog.setCancelable(true);
                commonDialog.cancelVisible = false;
                commonDialog.title = aIHomeActivity.getString(R.string.tip);
                commonDialog.message = aIHomeActivity.getString(R.string.auth_success);
                commonDialog.callback = new AudioStreamCallback(aIHomeActivity);
                commonDialog.m(aIHomeActivity.getSupportFragmentManager(), aIHomeActivity.tag);
                return;
        }
    }

    // onGranted: left out of the build (library code), see MediaCallbackLeftOut.

    /** Kind 21 on the AI phone screen: the new phone number was saved; confirming closes it. */
    @Override
    public final void onSuccess(Object result) {
        EditPhoneActivity activity = (EditPhoneActivity) this.target;
        // Confirming this tip runs onConfirm of the kind 28 instance, which finishes this
        // activity. The failure tip below passes null, so it gets no callback.
        activity.showTipDialog(activity.getString(R.string.modification_successful), new MediaCallback(28, activity));
    }

    /** Kind 21 on the AI phone screen: the change failed. */
    @Override
    public final void onError2() {
        EditPhoneActivity activity = (EditPhoneActivity) this.target;
        activity.showTipDialog(activity.getString(R.string.modification_failed), null);
    }

    @Override
    public final void onConfirm() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                UserViewModel userViewModel = settingsActivity.viewModel;
                // The logout request is enqueued but not awaited. The local state below is cleared
                // and login opens at once, so the app leaves this screen even if the request
                // fails.
                userViewModel.api.logout().enqueue(new app.device.MultiCallback(6, userViewModel));
                m_2 m_2Var = UserManagerHolder.instance;
                m_2Var.a_5 = false;
                m_2Var.b = "";
                // Writing an empty user_token makes the saved token empty rather than removing the
                // key.
                MultiActionHandler.getInstance().putStringPref("user_token", "");
                NavigationUtils.startActivity(settingsActivity, LoginActivity.class);
                settingsActivity.finish();
                ActivityStack.instance.finishActivity(HomeActivity.class);
                return;
            case 2:
                UserInfoCallback deviceViewHolder = (UserInfoCallback) obj;
                NavigationUtils.startActivity(deviceViewHolder.activity, LoginActivity.class);
                deviceViewHolder.activity.finish();
                ActivityStack.instance.finishActivity(HomeActivity.class);
                return;
            case 20:
                DrawActionHandler drawActionHandler = (DrawActionHandler) obj;
                AIDrawActivity aIDrawActivity = drawActionHandler.activity;
                // The explanation dialog is shown before the system permission request starts, and
                // this instance is passed into the request's callback.
                AIDrawActivity.showPermissionDialog(aIDrawActivity, aIDrawActivity.getString(R.string.storage_permission_write_prompt));
                new TaskDispatcher(drawActionHandler.activity).permissionRequestFor("android.permission.WRITE_EXTERNAL_STORAGE").request(new com.jieli.bluetooth.impl.c_2(26, this));
                return;
            case 23:
                ((AuthPayActivity) ((MultiCallback) obj).target).finish();
                return;
            case 24:
                ((BindPhoneActivity) ((MultiCallback) obj).target).finish();
                return;
            case 26:
                ((EditEmailActivity) ((MultiCallback) obj).target).finish();
                return;
            case 28:
                ((EditPhoneActivity) obj).finish();
                return;
            // Every kind not listed expects target to be a FreeTalkActivity and finishes it.
            default:
                ((FreeTalkActivity) obj).finish();
                return;
        }
    }

    // onDenied: left out of the build (library code), see MediaCallbackLeftOut.

    @Override
    public final void onMediaSelected(ArrayList arrayList) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
        // At most 3 images in total
        int count = Math.min(arrayList.size(), 3 - feedbackActivity.imagePaths.size());
        // With 2 images stored and 4 picked, count is min(4, 1) = 1, so only the first pick is
        // added. With 3 stored, count is 0 and nothing is added or uploaded.
        for (int i = 0; i < count; i++) {
            String str = ((LocalMedia) arrayList.get(i)).getCompressPath();
            // The compressed path is added to imagePaths before its upload starts, and the same
            // path is passed to the upload's MultiActionHandler.
            feedbackActivity.imagePaths.add(str);
            feedbackActivity.viewModel.uploadAvatar(str, new MultiActionHandler(this, 3, str));
        }
        // Refreshed once after the loop, even when count is 0.
        feedbackActivity.refreshImageViews();
    }

    /** The find sound changed state (kind 4), as {@link #onAccepted}. */
    public final void onHandled() {
        onAccepted();
    }

    public final void onAccepted() {
        switch (this.kind) {
            case 4:
                ((DeviceFindViewModel) this.target).deviceMarkerController.getClass();
                return;
            default:
                // Every kind other than 4 expects an AIHomeCallback and turns its activity's voice
                // assistant on.
                AIHomeActivity aIHomeActivity = ((AIHomeCallback) this.target).activity;
                aIHomeActivity.toggleVoiceAssistant(true);
                return;
        }
    }

    @Override
    public final void onReady() {
        // Ready and stop go to targetListener as TRUE and FALSE, while volume goes to
        // sourceListener as a Double. A null listener drops the event.
        TranslationListener translationListener = ((FreeTalkModel) this.target).targetListener;
        if (translationListener != null) {
            ((TranslationEventListener) translationListener).onEvent(Boolean.TRUE);
        }
    }

    @Override
    public final void onFail(int i, String str) {
        switch (this.kind) {
            case 14:
                Logger.debug("FeatureAi", "startDeviceAuth Auth Fail");
                return;
            default:
                // As in onDone, kinds other than 14 dismiss loading first, then pass the failure
                // code and message to showAuthResult.
                MultiActionHandler multiActionHandler = (MultiActionHandler) this.target;
                ((AIHomeActivity) multiActionHandler.holder).dismissLoading();
                AIHomeActivity.showAuthResult((AIHomeActivity) multiActionHandler.holder, i, str);
                return;
        }
    }

    @Override
    public final void onItemClick(ChatListItem chatListItem) {
        // If a translation is still running, it is cancelled and the task is posted 100 ms later,
        // so it does not start in the same turn as the cancel. Otherwise it is posted at once.
        // Either way it runs later on the handler's thread, not inside this call.
        DispatchTask dispatchTask = new DispatchTask(this, chatListItem, 6);
        TranslationManager translationManager = ChatSession.manager;
        if (translationManager.running) {
            translationManager.cancel(null);
            HandlerHolder.instance.postDelayed(dispatchTask, 100L);
            return;
        }
        ((Handler) HandlerHolder.instance.handler).post(dispatchTask);
    }

    // onResult: left out of the build (library code), see MediaCallbackLeftOut.

    @Override
    public final void onText(String str) {
        // Kind 27 writes to the password screen's area code and every other kind to the phone
        // screen's. Both show the code with a plus, so 44 becomes +44.
        switch (this.kind) {
            case 27:
                BaseActivity baseActivity = (EditPasswordActivity) this.target;
                ((ActivityEditPasswordBinding) baseActivity.binding).tvAreaCode.setText("+" + str);
                return;
            default:
                BaseActivity baseActivity2 = (EditPhoneActivity) this.target;
                ((ActivityEditPhoneBinding) baseActivity2.binding).tvAreaCode.setText("+" + str);
                return;
        }
    }

    // onProgress: left out of the build (library code), see MediaCallbackLeftOut.

    // onZoom: left out of the build (library code), see MediaCallbackLeftOut.

    @Override
    public final void onRetry() {
        // Cancels any running translation on the shared session manager; kind and target are not
        // used.
        ChatSession.manager.cancel(null);
    }

    // onSeek: left out of the build (library code), see MediaCallbackLeftOut.

    // onTimeChanged: left out of the build (library code), see MediaCallbackLeftOut.

    public final void onStart() {
        // Kind 3 ignores the start event; other kinds only log it.
        switch (this.kind) {
            case 3:
                return;
            default:
                Logger.info("AIDrawModelImplGpt", "ChatDraw onStart result ");
                return;
        }
    }

    /**
     * A network failure reports only the exception message through target's d, the same method
     * onResponse uses for parse and status failures.
     */
    @Override
    public final void onFailure(HttpCall httpCall, IOException iOException) {
        ((s_2) this.target).d(iOException.getMessage());
    }

    // onPause: left out of the build (library code), see MediaCallbackLeftOut.

    // onStop: left out of the build (library code), see MediaCallbackLeftOut.

    // onTrigger: left out of the build (library code), see MediaCallbackLeftOut.

    // onFileError: left out of the build (library code), see MediaCallbackLeftOut.

    @Override
    public final void onStop() {
        TranslationListener translationListener = ((FreeTalkModel) this.target).targetListener;
        if (translationListener != null) {
            ((TranslationEventListener) translationListener).onEvent(Boolean.FALSE);
        }
    }

    @Override
    public final void onVolume(double d) {
        TranslationListener translationListener = ((FreeTalkModel) this.target).sourceListener;
        if (translationListener != null) {
            ((TranslationEventListener) translationListener).onEvent(Double.valueOf(d));
        }
    }

    @Override
    public final void onResponse(HttpCall httpCall, HttpResponse httpResponse) {
        // Only a successful HTTP status reaches the JSON parsing; any other status reports a fixed
        // message through d.
        if (httpResponse.isSuccessful()) {
            String json = httpResponse.body.string();
            try {
                // getString throws JSONException when openid, nickname or headimgurl is missing,
                // and the constructor throws it when the body is not a JSON object. Either case is
                // logged and reported through d with its message.
                JSONObject jSONObject = new JSONObject(json);
                ((s_2) this.target).e(new PermissionBinding(jSONObject.getString("openid"), jSONObject.getString("nickname"), jSONObject.getString("headimgurl")));
                return;
            } catch (JSONException e) {
                Logger.error("ThirdLoginManager", "WECHAT LOGIN ERROR " + e.getMessage());
                ((s_2) this.target).d(e.getMessage());
                return;
            }
        }
        ((s_2) this.target).d("获取用户信息异常");
    }

    public final void onDrawFailure() {
        Logger.error("AIDrawModelImplGpt", "ChatDraw onFailure result ");
        Errors.fail(this.target);
        throw null;
    }

    public final void onDrawFinish(File file) {
        if (file != null) {
            Logger.info("AIDrawModelImplGpt", "ChatDraw onFinish result " + file.getAbsolutePath());
            Errors.fail(this.target);
            throw null;
        }
    }

    /**
     * Progress is only logged; nothing is passed to target.
     */
    public final void onDrawProgress(int i) {
        Logger.info("AIDrawModelImplGpt", "ChatDraw onProgress result " + i);
    }
}
