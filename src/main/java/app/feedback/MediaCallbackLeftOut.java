/*
 * Each method casts the shared target field to the type its job expects and passes the event on.
 * Crop gestures go to a UCropActivity when kind is 10 and to a CropFragment's crop view for any
 * other kind, and permission results go to a CustomCameraView. Compress results update a
 * LocalMedia pending in a CompressTask, playback events go to a CaptureLayout's callback, a
 * trigger goes to an ActionPanel's listener, and file results go to an ImageResultListener. Only
 * the three scroll methods read kind; the rest ignore it, so the caller must pair target with the
 * type the called method casts to.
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
 * Left out of the build: the methods of {@link MediaCallback} that are a library's own internal
 * code (uCrop's crop-view scroll gestures, the picture selector's compress and sandbox results,
 * the CameraX capture view's permission, playback and action-panel steps). They reach members
 * that the served libraries hide or lack (or uCrop, which is not served), and no job of the app
 * uses them. The code is MediaCallback's, unchanged.
 */
final class MediaCallbackLeftOut {
    /**
     * Picks the crop receiver in the scroll methods: 10 selects UCropActivity and any other value
     * CropFragment.
     */
    public int kind;
    /**
     * Cast anew in each method, so the wrong type throws ClassCastException. A null target throws
     * on the next member access, except where a null check follows the cast.
     */
    public Object target;

    @Override
    public final void onScrollStart() {
        // The default branch covers every kind other than 10, so a kind left at its initial 0 goes
        // to CropFragment.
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
    public final void onScroll(float f) {
        switch (this.kind) {
            case 10:
                // For kind 10, a scroll becomes a zoom: the delta is multiplied by one
                // fifteen-thousandth of the view's scale range and added to the current scale.
                // Positive deltas take this branch with no upper check in this code, and zero or
                // negative ones take the branch below.
                if (f > 0.0f) {
                    UCropActivity uCropActivity = (UCropActivity) this.target;
                    GestureCropImageView gestureCropImageView = uCropActivity.Q;
                    float currentScale = uCropActivity.Q.getCurrentScale();
                    // For example, a maximum scale of 10 and a minimum of 1 give a step of 9 /
                    // 15000 = 0.0006, so a delta of 500 adds 0.3 to the current scale.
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
                // The target scale for zooming out; with a current scale of 1.2, a step of 0.0006
                // and a delta of -500 it is 1.2 - 0.3 = 0.9.
                float f4 = currentScale2 + f3;
                // Zoom-out is applied only if the target stays at or above the minimum scale;
                // otherwise the scroll is dropped, not clamped. With a minimum of 1, a target of
                // 0.9 changes nothing.
                if (f4 >= gestureCropImageView2.getMinScale()) {
                    // Unlike the zoom-in branch, which passes the target scale itself, this call
                    // gets the ratio of target to current scale, so 0.9 over 1.2 passes 0.75.
                    gestureCropImageView2.p(f4 / gestureCropImageView2.getCurrentScale(), centerX, centerY);
                    return;
                }
                return;
            default:
                ((CropFragment) this.target).cropImageView.o(f / 42.0f);
                return;
        }
    }

    /**
     * Forwards the ready file's absolute path with the key str; a null listener drops the event.
     */
    @Override
    public final void onFileReady(File file, String str) {
        ImageResultListener imageResultListener = (ImageResultListener) this.target;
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
    public final void onGranted() {
        ((CustomCameraView) this.target).v();
    }

    @Override
    public final void onDenied() {
        CustomCameraView customCameraView = (CustomCameraView) this.target;
        NavigationUtils.sendCode(customCameraView.P, 1102);
    }

    /**
     * Takes a key and a result path, and the key looks up the pending LocalMedia. An empty key, or
     * one with no pending entry, returns without touching the map.
     */
    @Override
    public final void onResult(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        CompressTask compressTask = (CompressTask) this.target;
        // pendingMedia must hold a ConcurrentHashMap, or this cast throws.
        LocalMedia localMedia = (LocalMedia) ((ConcurrentHashMap) compressTask.pendingMedia).get(str);
        if (localMedia == null) {
            return;
        }
        // The sandbox path is only filled when empty, so a later result never overwrites it.
        if (TextUtils.isEmpty(localMedia.getSandboxPath())) {
            localMedia.setSandboxPath(str2);
        }
        // When compression is enabled, the result path also becomes the original path, replacing
        // whatever was there.
        if (((PickerPresenter) compressTask.selector).config.compressEnabled) {
            localMedia.setOriginalPath(str2);
            // Original is true only for a non-empty path, so a null path from a failed file leaves it
            // false. The entry is removed from pendingMedia last.
            localMedia.setOriginal(true ^ TextUtils.isEmpty(str2));
        }
        ((ConcurrentHashMap) compressTask.pendingMedia).remove(str);
    }

    @Override
    public final void onProgress(long j) {
        CaptureLayout captureLayout = (CaptureLayout) this.target;
        PlaybackCallback playbackCallback = captureLayout.a;
        if (playbackCallback != null) {
            playbackCallback.onProgress(j);
        }
        // The layout's own follow-up call runs whether or not a playback callback is set.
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
    public final void onPause() {
        CaptureLayout captureLayout = (CaptureLayout) this.target;
        PlaybackCallback playbackCallback = captureLayout.a;
        if (playbackCallback != null) {
            playbackCallback.onPause();
        }
        // Pause and stop both end by setting the l view to INVISIBLE (4), which hides it but keeps
        // its layout space.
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
        // The panel's listener is read at trigger time; with none set, the trigger is dropped.
        ActionListener actionListener = ((ActionPanel) this.target).listener;
        if (actionListener != null) {
            actionListener.onAction();
        }
    }

    /**
     * A file error reaches onResult like a ready file but with a null path, so the listener tells
     * failure apart by that null.
     */
    @Override
    public final void onFileError(String str, Throwable th) {
        ImageResultListener imageResultListener = (ImageResultListener) this.target;
        if (imageResultListener != null) {
            imageResultListener.onResult(str, null);
        }
    }
}
