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
import com.luck.lib.camerax.CustomCameraView;
import com.luck.lib.camerax.widget.CaptureLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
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
import app.camera.PlaybackCallback;
import app.capture.CaptureCallback;
import app.chat.adapter.ChatItemCallback;
import app.common.Checks;
import app.compress.ImageResultListener;
import app.compress.ResultListener;
import app.core.ChatSession;
import app.core.SpeechCallback;
import app.core.TranslationManager;
import app.crop.CropFragment;
import app.databinding.ActivityEditPasswordBinding;
import app.databinding.ActivityEditPhoneBinding;
import app.device.ui.MultiCallback;
import app.dialog.DialogListener;
import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;
import app.dialog2.TextCallback;
import app.gallery.SelectCallback;
import app.http.HttpCall;
import app.http.HttpCallback;
import app.http.HttpResponse;
import app.listener.ActionListener;
import app.log.Logger;
import app.login.PermissionBinding;
import app.manager.ActivityStack;
import app.manager.UserManagerHolder;
import app.media.CompressTask;
import app.navigation.NavigationUtils;
import app.picker.PickerCallback;
import app.player.DispatchTask;
import app.select.ListCallback;
import app.selector.PickerPresenter;
import app.thread.AudioDataListener;
import app.thread.HandlerHolder;
import app.ui.binding.MultiActionHandler;
import app.ui.binding.TaskDispatcher;
import app.ui.handlers.AIHomeCallback;
import app.ui.handlers.AudioStreamCallback;
import app.ui.handlers.DrawActionHandler;
import app.ui.handlers.StateCallback;
import app.user.DeviceFindViewModel;
import app.user.UserViewModel;
import app.widget.ActionPanel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class implements many callback interfaces. kind selects the behaviour where several users
 * share a method, and target is cast to whatever type that method expects. A kind paired with the
 * wrong target fails with ClassCastException when the callback fires. Methods without a switch
 * ignore kind.
 */
public final class MediaCallback implements ResultListener, DialogListener, ListCallback, SelectCallback, PlaybackCallback, CaptureCallback, ImageResultListener, PickerCallback, SpeechCallback, HttpCallback, AudioDataListener, ConfirmCallback, StateCallback, ChatItemCallback, TextCallback {
    public final int kind;
    public final Object target;

    public MediaCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The no-argument form always pairs kind 9 with a new, empty Bundle.
     */
    public MediaCallback() {
        this.kind = 9;
        this.target = new Bundle();
    }

    @Override
    public final void onScrollStart() {
        // Here and in onScroll and onScrollEnd, kind 10 means the target is a UCropActivity. Every
        // other kind must carry a CropFragment.
        switch (this.kind) {
            case 10:
                ((UCropActivity) this.target).Q.l();
                return;
            default:
                ((CropFragment) this.target).cropImageView.l();
                return;
        }
    }

    @Override
    public final void onAudioData(int i, byte[] bArr) {
        // Zero-length chunks are skipped, so the buffer only grows from real audio.
        if (bArr.length != 0) {
            FreeTalkModel freeTalkModel = (FreeTalkModel) this.target;
            freeTalkModel.audioBuffer.write(bArr);
        }
    }

    @Override
    public final void onCancel() {
        // Kinds 23, 24 and 26 wrap the activity to finish inside a MultiCallback. Kind 2 leaves
        // for login exactly as confirm does. Other kinds ignore cancel.
        switch (this.kind) {
            case 2:
                DeviceViewHolder deviceViewHolder = (DeviceViewHolder) this.target;
                NavigationUtils.startActivity(deviceViewHolder.activity, LoginActivity.class);
                deviceViewHolder.activity.finish();
                ActivityStack.instance.finishActivity(HomeActivity.class);
                return;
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

    @Override
    public final void onScroll(float f) {
        switch (this.kind) {
            case 10:
                // The positive branch passes the new scale itself. The negative branch passes its
                // ratio to the current scale: with current 2 and a new value of 1.5 it passes
                // 0.75.
                if (f > 0.0f) {
                    UCropActivity uCropActivity = (UCropActivity) this.target;
                    GestureCropImageView gestureCropImageView = uCropActivity.Q;
                    float currentScale = uCropActivity.Q.getCurrentScale();
                    // The step per scroll unit is (max - min) / 15000. With min 1 and max 10 that
                    // is 0.0006, so a delta of 1000 adds 0.6 to the scale.
                    float scaleStep = (uCropActivity.Q.getMaxScale() - uCropActivity.Q.getMinScale()) / 15000.0f;
                    float f2 = f * scaleStep;
                    RectF rectF = gestureCropImageView.v;
                    gestureCropImageView.q(currentScale + f2, rectF.centerX(), rectF.centerY());
                    return;
                }
                UCropActivity uCropActivity2 = (UCropActivity) this.target;
                GestureCropImageView gestureCropImageView2 = uCropActivity2.Q;
                float currentScale2 = uCropActivity2.Q.getCurrentScale();
                float scaleStep2 = (uCropActivity2.Q.getMaxScale() - uCropActivity2.Q.getMinScale()) / 15000.0f;
                float f3 = f * scaleStep2;
                RectF rectF2 = gestureCropImageView2.v;
                float centerX = rectF2.centerX();
                float centerY = rectF2.centerY();
                float f4 = currentScale2 + f3;
                // A shrink that would go below the minimum scale is dropped entirely rather than
                // clamped.
                if (f4 >= gestureCropImageView2.getMinScale()) {
                    gestureCropImageView2.p(f4 / gestureCropImageView2.getCurrentScale(), centerX, centerY);
                    return;
                }
                return;
            default:
                ((CropFragment) this.target).cropImageView.o(f / 42.0f);
                return;
        }
    }

    @Override
    public final void onFileReady(File file, String str) {
        ImageResultListener imageResultListener = (ImageResultListener) this.target;
        // A null target drops the result silently. onFileError below reports the same key with a
        // null path.
        if (imageResultListener != null) {
            imageResultListener.onResult(str, file.getAbsolutePath());
        }
    }

    @Override
    public final void onScrollEnd() {
        switch (this.kind) {
            case 10:
                ((UCropActivity) this.target).Q.setImageToWrapCropBounds(true);
                return;
            default:
                ((CropFragment) this.target).cropImageView.setImageToWrapCropBounds(true);
                return;
        }
    }

    @Override
    public final void onDone() {
        switch (this.kind) {
            case 14:
                Logger.debug("FeatureAi", "startDeviceAuth Auth Pass");
                return;
            default:
                MultiActionHandler multiActionHandler = (MultiActionHandler) this.target;
                int i = AIHomeActivity.DEFAULT_INDEX;
                ((AIHomeActivity) multiActionHandler.holder).dismissLoading();
                AIHomeActivity aIHomeActivity = (AIHomeActivity) multiActionHandler.holder;
                CommonDialog commonDialog = aIHomeActivity.authDialog;
                // Loading is dismissed first in every case. The auth dialog is only configured and
                // shown when it is not already added, which avoids adding it twice.
                if (commonDialog.isAdded()) {
                    return;
                }
                commonDialog.iconRes = 0;
                commonDialog.l(true);
                commonDialog.cancelVisible = false;
                commonDialog.title = aIHomeActivity.getString(R.string.tip);
                commonDialog.message = aIHomeActivity.getString(R.string.auth_success);
                commonDialog.callback = new AudioStreamCallback(aIHomeActivity);
                commonDialog.m(aIHomeActivity.getSupportFragmentManager(), aIHomeActivity.tag);
                return;
        }
    }

    @Override
    public final void onGranted() {
        ((CustomCameraView) this.target).v();
    }

    @Override
    public final void onConfirm() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                UserViewModel userViewModel = settingsActivity.viewModel;
                // The logout request is only enqueued. The local session and the stored token are
                // cleared at once, without waiting for the response.
                userViewModel.api.logout().enqueue(new app.device.MultiCallback(6, userViewModel));
                m_2 m_2Var = UserManagerHolder.instance;
                m_2Var.a_5 = false;
                m_2Var.b = "";
                MultiActionHandler.getInstance().putStringPref("user_token", "");
                NavigationUtils.startActivity(settingsActivity, LoginActivity.class);
                settingsActivity.finish();
                ActivityStack.instance.finishActivity(HomeActivity.class);
                return;
            case 2:
                DeviceViewHolder deviceViewHolder = (DeviceViewHolder) obj;
                NavigationUtils.startActivity(deviceViewHolder.activity, LoginActivity.class);
                deviceViewHolder.activity.finish();
                ActivityStack.instance.finishActivity(HomeActivity.class);
                return;
            case 20:
                DrawActionHandler drawActionHandler = (DrawActionHandler) obj;
                AIDrawActivity aIDrawActivity = drawActionHandler.activity;
                AIDrawActivity.showPermissionDialog(aIDrawActivity, aIDrawActivity.getString(R.string.storage_permission_write_prompt));
                // An explanation dialog is shown first, then WRITE_EXTERNAL_STORAGE is requested,
                // and the result comes back through a callback holding this object.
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
            default:
                ((FreeTalkActivity) obj).finish();
                return;
        }
    }

    @Override
    public final void onDenied() {
        CustomCameraView customCameraView = (CustomCameraView) this.target;
        NavigationUtils.sendCode(customCameraView.P, 1102);
    }

    @Override
    public final void onMediaSelected(ArrayList arrayList) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
        // At most 3 images in total
        int count = Math.min(arrayList.size(), 3 - feedbackActivity.imagePaths.size());
        // The count is capped at the free slots. With 1 image held and 5 picked, 2 are added and
        // the rest are dropped. With 3 held, nothing is added.
        for (int i = 0; i < count; i++) {
            String str = ((LocalMedia) arrayList.get(i)).getCompressPath();
            // The path is listed before its upload finishes, and its url reaches extraParams
            // later. That is why submitting skips paths without a url.
            feedbackActivity.imagePaths.add(str);
            feedbackActivity.viewModel.uploadAvatar(str, new MultiActionHandler(this, 3, str));
        }
        feedbackActivity.refreshImageViews();
    }

    /** The find sound changed state (kind 4), as {@link #onAccepted}. */
    public final void onHandled() {
        onAccepted();
    }

    @Override
    public final void onAccepted() {
        switch (this.kind) {
            case 4:
                ((DeviceFindViewModel) this.target).deviceMarkerController.getClass();
                return;
            default:
                AIHomeActivity aIHomeActivity = ((AIHomeCallback) this.target).activity;
                int i = AIHomeActivity.DEFAULT_INDEX;
                aIHomeActivity.toggleVoiceAssistant(true);
                return;
        }
    }

    @Override
    public final void onActive() {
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
                MultiActionHandler multiActionHandler = (MultiActionHandler) this.target;
                int i2 = AIHomeActivity.DEFAULT_INDEX;
                ((AIHomeActivity) multiActionHandler.holder).dismissLoading();
                AIHomeActivity.showAuthResult((AIHomeActivity) multiActionHandler.holder, i, str);
                return;
        }
    }

    @Override
    public final void onItemClick(ChatListItem chatListItem) {
        DispatchTask dispatchTask = new DispatchTask(this, chatListItem, 6);
        TranslationManager translationManager = ChatSession.manager;
        if (translationManager.running) {
            translationManager.cancel(null);
            // A running translation is cancelled first, and the task is posted 100 ms later.
            // Otherwise it is posted at once. Either way it runs on the handler and never inline.
            HandlerHolder.instance.postDelayed(dispatchTask, 100L);
            return;
        }
        ((Handler) HandlerHolder.instance.handler).post(dispatchTask);
    }

    @Override
    public final void onResult(String str, String str2) {
        // Results with an empty key, or for media no longer pending, are ignored.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        CompressTask compressTask = (CompressTask) this.target;
        LocalMedia localMedia = (LocalMedia) ((ConcurrentHashMap) compressTask.pendingMedia).get(str);
        if (localMedia == null) {
            return;
        }
        // The sandbox path is only filled when empty, so a later result never overwrites it.
        if (TextUtils.isEmpty(localMedia.getSandboxPath())) {
            localMedia.setSandboxPath(str2);
        }
        if (((PickerPresenter) compressTask.selector).config.compressEnabled) {
            localMedia.setOriginalPath(str2);
            // Original is true only for a non-empty path, so a null path from a failed file leaves it
            // false. The entry is removed from pendingMedia last.
            localMedia.setOriginal(true ^ TextUtils.isEmpty(str2));
        }
        ((ConcurrentHashMap) compressTask.pendingMedia).remove(str);
    }

    @Override
    public final void onText(String str) {
        switch (this.kind) {
            case 27:
                BaseActivity baseActivity = (EditPasswordActivity) this.target;
                int i = EditPasswordActivity.DEFAULT_FLAG;
                ((ActivityEditPasswordBinding) baseActivity.binding).tvAreaCode.setText("+" + str);
                return;
            default:
                BaseActivity baseActivity2 = (EditPhoneActivity) this.target;
                int i2 = EditPhoneActivity.DEFAULT_FLAG;
                ((ActivityEditPhoneBinding) baseActivity2.binding).tvAreaCode.setText("+" + str);
                return;
        }
    }

    @Override
    public final void onProgress(long j) {
        CaptureLayout captureLayout = (CaptureLayout) this.target;
        PlaybackCallback playbackCallback = captureLayout.a;
        if (playbackCallback != null) {
            playbackCallback.onProgress(j);
        }
        captureLayout.c();
    }

    @Override
    public final void onZoom(float f) {
        PlaybackCallback playbackCallback = ((CaptureLayout) this.target).a;
        if (playbackCallback != null) {
            playbackCallback.onZoom(f);
        }
    }

    @Override
    public final void onRetry() {
        ChatSession.manager.cancel(null);
    }

    @Override
    public final void onSeek(long j) {
        CaptureLayout captureLayout = (CaptureLayout) this.target;
        PlaybackCallback playbackCallback = captureLayout.a;
        if (playbackCallback != null) {
            playbackCallback.onSeek(j);
        }
    }

    @Override
    public final void onTimeChanged(long j) {
        PlaybackCallback playbackCallback = ((CaptureLayout) this.target).a;
        if (playbackCallback != null) {
            playbackCallback.onTimeChanged(j);
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 3:
                return;
            default:
                Logger.info("AIDrawModelImplGpt", "ChatDraw onStart result ");
                return;
        }
    }

    @Override
    public final void onFailure(HttpCall httpCall, IOException iOException) {
        ((s_2) this.target).d(iOException.getMessage());
    }

    @Override
    public final void onPause() {
        CaptureLayout captureLayout = (CaptureLayout) this.target;
        PlaybackCallback playbackCallback = captureLayout.a;
        if (playbackCallback != null) {
            playbackCallback.onPause();
        }
        // Visibility 4 is INVISIBLE, which hides the view but keeps its layout space.
        captureLayout.l.setVisibility(4);
    }

    @Override
    public final void onStop() {
        CaptureLayout captureLayout = (CaptureLayout) this.target;
        PlaybackCallback playbackCallback = captureLayout.a;
        if (playbackCallback != null) {
            playbackCallback.onStop();
        }
        captureLayout.l.setVisibility(4);
    }

    @Override
    public final void onTrigger() {
        ActionListener actionListener = ((ActionPanel) this.target).listener;
        if (actionListener != null) {
            actionListener.onAction();
        }
    }

    @Override
    public final void onFileError(String str, Throwable th) {
        ImageResultListener imageResultListener = (ImageResultListener) this.target;
        if (imageResultListener != null) {
            imageResultListener.onResult(str, null);
        }
    }

    @Override
    public final void onInactive() {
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
        if (httpResponse.isSuccessful()) {
            String json = httpResponse.body.string();
            try {
                JSONObject jSONObject = new JSONObject(json);
                ((s_2) this.target).e(new PermissionBinding(jSONObject.getString("openid"), jSONObject.getString("nickname"), jSONObject.getString("headimgurl"), 13, 0));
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
        Checks.check(this.target);
        throw null;
    }

    public final void onDrawFinish(File file) {
        if (file != null) {
            Logger.info("AIDrawModelImplGpt", "ChatDraw onFinish result " + file.getAbsolutePath());
            Checks.check(this.target);
            throw null;
        }
    }

    public final void onDrawProgress(int i) {
        Logger.info("AIDrawModelImplGpt", "ChatDraw onProgress result " + i);
    }
}
