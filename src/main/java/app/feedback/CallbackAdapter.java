package app.feedback;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.v2_2;

import app.access.PermissionRequest;
import app.ai.ActivityHolder;
import app.ai.DialogHelper;
import app.ai.LogoutHandler;
import app.ai.LogoutPresenter;
import app.audio.AudioCallback;
import app.audio.RecordListener;
import app.base.MediaScanner;
import app.camera.FinishCallback;
import app.capture.CaptureHolder;
import app.chat.ChatEventListener;
import aichat.ChatListObserver;
import aichat.FreeTalkViewModel;
import app.collection.ListUtils;
import app.common.Errors;
import app.core.ChatSession;
import app.core.SpeechCallback;
import app.core.TranslationManager;
import app.crop.ImageResultListener;
import app.crop.SaveCallback;
import databinding.ActivityBindPhoneBinding;
import databinding.ActivityLoginBinding;
import app.databinding.RegisterBinding;
import app.dialog.DialogListener;
import app.dispatch.AuthCallback;
import app.dispatch.HandlerHolder;
import app.gesture.ScrollListener;
import app.handler.ActionCallback;
import app.analytics.AnalyticsManager;
import app.callback2.MultiTypeDispatcher;
import app.http.HttpCall;
import app.http.HttpCallback;
import app.http.HttpResponse;
import app.log.Logger;
import app.media.MediaSaveCallback;
import drm.ToastUtils;
import app.compat.PermissionCallback;
import app.player.DispatchTask;
import app.preview.PreviewHolder;
import app.dialog2.ConfirmCallback;
import app.dialog2.TextCallback;
import app.selector.CloseListener;
import app.selector.MediaPresenter;
import app.selector.SelectorFragment;
import ai.speech.AsrModel;
import ai.speech.ChatModel;
import app.speech.HistoryListener;
import app.text.StringBuilders;
import app.user.UserCallback;
import app.util.NavigationUtils;

import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMResult;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.luck.lib.camerax.CustomCameraView;
import com.luck.lib.camerax.widget.CaptureButton;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCropActivity;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.ResponseCode;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener type shared by many callers; {@code kind} selects the behaviour and {@code target} holds the owner.
 */
public final class CallbackAdapter implements DialogListener, UserCallback, ConfirmCallback, FinishCallback,
        PermissionCallback, SaveCallback, androidx.activity.result.a_2, MediaSaveCallback, TextCallback,
        ScrollListener, SpeechCallback, HttpCallback, LLMCallbacks, AuthCallback, AudioCallback, RecordListener,
        ChatEventListener, v2_2 {
    /**
     * Kind numbers are only meaningful per callback. For example, 1 is the avatar update in
     * onSuccess and onError, 12 is device authorization, and 15 is speech recognition in the audio
     * callbacks. Any kind without a matching case falls to that method's default, which casts
     * target to a different type.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 8. None of the switches here has a case 8, so this instance always takes the
     * default branches.
     */
    public CallbackAdapter(ContextWrapper ctx) {
        this.kind = 8;
        this.target = ctx;
    }

    /**
     * target must be a UCropActivity for onScrollStart, onScroll and onScrollEnd.
     */
    @Override
    public final void onScrollStart() {
        ((UCropActivity) this.target).Q.l();
    }

    /**
     * Every URI becomes a LocalMedia added to the selection, and the result is dispatched once
     * after the loop. A null or empty list goes to handleEmptyResult instead.
     */
    @Override
    public final void a(final Object obj) {
        final List list = (List) obj;
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                SelectorFragment fragment = (SelectorFragment) this.target;
                Uri uri = (Uri) list.get(i);
                int mode = SelectorFragment.DEFAULT_MODE;
                LocalMedia media = fragment.buildMedia(uri.toString());
                // When content URIs are in use, the path is kept; otherwise it is replaced by the
                // real path.
                media.setPath(NavigationUtils.useContentUri() ? media.getPath() : media.getRealPath());
                fragment.config.selectedResult.add(media);
            }
            SelectorFragment fragment = (SelectorFragment) this.target;
            int mode = SelectorFragment.DEFAULT_MODE;
            fragment.dispatchResult();
        } else {
            ((SelectorFragment) this.target).handleEmptyResult();
        }
    }

    /**
     * Kinds 0, 19, 22 and 26 do nothing, and kind 20 finishes the held activity. Every other kind
     * treats target as a LogoutHandler: it opens the login screen and then finishes the
     * presenter's activity.
     */
    @Override
    public final void onCancel() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
            case 19:
                break;
            case 20:
                ((ActivityHolder) target).activity.finish();
                break;
            case 22:
            case 26:
                return;
            default:
                LogoutHandler logoutHandler = (LogoutHandler) target;
                AnalyticsManager.launch(((LogoutPresenter) logoutHandler.presenter).activity, LoginActivity.class);
                ((LogoutPresenter) logoutHandler.presenter).activity.finish();
                return;
        }
    }

    @Override
    public final void onError() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 1:
                UserInfoActivity userInfoActivity = ((AvatarUploadCallback) obj).activity;
                String avatar = userInfoActivity.getString(R.string.modification_failed);
                int noValue = UserInfoActivity.NO_VALUE;
                userInfoActivity.showResultDialog(true, avatar, null);
                return;
            default:
                EditPhoneActivity editPhoneActivity = (EditPhoneActivity) obj;
                String failed = editPhoneActivity.getString(R.string.modification_failed);
                int flag = EditPhoneActivity.DEFAULT_FLAG;
                editPhoneActivity.showTipDialog(failed, null);
                return;
        }
    }

    /**
     * The button's runnable t is posted to run 500 ms later, and CaptureButton.a is called at
     * once.
     */
    @Override
    public final void onGranted() {
        CaptureHolder holder = (CaptureHolder) this.target;
        ((CaptureButton) holder.button).postDelayed(((CaptureButton) holder.button).t, 500L);
        CaptureButton.a((CaptureButton) holder.button);
    }

    /**
     * For kind 0, CAMERA is added to the permission list only if it is absent, so the request
     * never holds it twice.
     */
    @Override
    public final void onConfirm() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                UserInfoActivity userInfoActivity = ((UserInfoCallback) target).activity;
                PermissionRequest permissionRequest = new PermissionRequest(userInfoActivity);
                if (!ListUtils.contains((List) permissionRequest.permissions, "android.permission.CAMERA")) {
                    ((List) permissionRequest.permissions).add("android.permission.CAMERA");
                }
                permissionRequest.request(new ActionCallback(5, this));
                return;
            case 19:
                ((ConvTranslationActivity) target).finish();
                return;
            case 20:
                ((ActivityHolder) target).activity.finish();
                return;
            case 22:
                FreeTalkActivity freeTalkActivity = (FreeTalkActivity) target;
                FreeTalkViewModel viewModel = freeTalkActivity.viewModel;
                // Clearing the free-talk chat overwrites the "free_talk_cache" entry with an empty
                // string and empties the in-memory messages. The list then gets a new empty list
                // before the success message is shown.
                MultiTypeDispatcher.getInstance().put("free_talk_cache", "");
                viewModel.messages.clear();
                viewModel.chatItems.update(new ArrayList<>());
                com.bumptech.glide.e_2.w0(freeTalkActivity, freeTalkActivity.getString(R.string.delete_success));
                return;
            case 26:
                ((SimulInterpActivity) target).finish();
                return;
            default:
                LogoutHandler logoutHandler = (LogoutHandler) target;
                AnalyticsManager.launch(((LogoutPresenter) logoutHandler.presenter).activity, LoginActivity.class);
                ((LogoutPresenter) logoutHandler.presenter).activity.finish();
                return;
        }
    }

    @Override
    public final void onDenied() {
        NavigationUtils.notifyError(((CaptureButton) ((CaptureHolder) this.target).button).x, 1103);
    }

    /**
     * target is a pair: first holds the LocalMedia and second the presenter. Loading is dismissed
     * whichever way the save went.
     */
    @Override
    public final void onSaveResult(Object obj) {
        String path = (String) obj;
        MultiTypeDispatcher multiTypeDispatcher = (MultiTypeDispatcher) this.target;
        ((MediaPresenter) multiTypeDispatcher.second).dismissLoading();
        if (TextUtils.isEmpty(path)) {
            // A null or empty path means failure. The message is picked by the media's o value,
            // checked as audio, then video, then image by default.
            int i = ToastUtils.isAudio(((LocalMedia) multiTypeDispatcher.first).getMimeType()) ? R.string.ps_save_audio_error : ToastUtils.isVideo(((LocalMedia) multiTypeDispatcher.first).getMimeType()) ? R.string.ps_save_video_error : R.string.ps_save_image_error;
            Context context = ((MediaPresenter) multiTypeDispatcher.second).getContext();
            String string = ((MediaPresenter) multiTypeDispatcher.second).getString(i);
            com.bumptech.glide.e_2.v0(context, string);
        } else {
            // On success the file is handed to MediaScanner, and the message adds the path on a
            // new line.
            new MediaScanner(((MediaPresenter) multiTypeDispatcher.second).getActivity(), path);
            Context context2 = ((MediaPresenter) multiTypeDispatcher.second).getContext();
            String string2 = ((MediaPresenter) multiTypeDispatcher.second).getString(R.string.ps_save_success) + "\n" + path;
            com.bumptech.glide.e_2.v0(context2, string2);
        }
    }

    /**
     * While translation is running, it is stopped and the chat item is posted 100 ms later rather
     * than at once. Otherwise the item is posted immediately.
     */
    public final void postChatItem(ChatListItem chatListItem) {
        DispatchTask dispatchTask = new DispatchTask(this, chatListItem, 8);
        TranslationManager translationManager = ChatSession.manager;
        if (translationManager.running) {
            translationManager.stop(null);
            HandlerHolder.main.postDelayed(dispatchTask, 100L);
        } else {
            ((Handler) HandlerHolder.main.handler).post(dispatchTask);
        }
    }

    /**
     * The scroll delta is divided by 42 before use. For example, 84 becomes 2.0.
     */
    @Override
    public final void onScroll(final float f) {
        ((UCropActivity) this.target).Q.o(f / 42.0f);
    }

    /**
     * A null target is ignored. On failure, onSaveFailed reports the same key with a null path.
     */
    @Override
    public final void onFileSaved(File file, String str) {
        ImageResultListener imageResultListener = (ImageResultListener) this.target;
        if (imageResultListener != null) {
            imageResultListener.onImageResult(str, file.getAbsolutePath());
        }
    }

    /**
     * Only kind 15 accepts the recorder callbacks. Any other kind calls Errors.fail, and if that
     * returns, throw null raises a NullPointerException.
     */
    @Override
    public final void onRecordStart() {
        switch (kind) {
            case 15:
                return;
            default:
                Errors.fail(target);
                throw null;
        }
    }

    @Override
    public final void onScrollEnd() {
        ((UCropActivity) this.target).Q.setImageToWrapCropBounds(true);
    }

    @Override
    public final void onFinish() {
        FinishCallback finishCallback = ((CustomCameraView) this.target).y;
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    @Override
    public final void onSaveFailed(String str, Throwable throwable) {
        ImageResultListener imageResultListener = (ImageResultListener) this.target;
        if (imageResultListener != null) {
            imageResultListener.onImageResult(str, null);
        }
    }

    /**
     * Kind 12 only logs. Other kinds expect a MultiTypeDispatcher whose second is the
     * AIHomeActivity, and loading is dismissed before the auth result is shown.
     */
    @Override
    public final void onFail(int i, String str) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 12:
                Logger.debug("AuthManager", "setDeviceId Auth onFail");
                return;
            default:
                final MultiTypeDispatcher multiTypeDispatcher = (MultiTypeDispatcher) obj;
                final AIHomeActivity aIHomeActivity = (AIHomeActivity) multiTypeDispatcher.second;
                int i2 = AIHomeActivity.DEFAULT_FLAG;
                aIHomeActivity.dismissLoading();
                AIHomeActivity.showAuthResult((AIHomeActivity) multiTypeDispatcher.second, i, str);
                return;
        }
    }

    @Override
    public final void onFailure(HttpCall call, IOException iOException) {
        androidx.emoji2.text.s_2 s_2Var = (androidx.emoji2.text.s_2) target;
        // The exception message may be null and is passed on unchanged.
        s_2Var.d(iOException.getMessage());
    }

    /**
     * The context object is the session id. An error text is appended in place of a reply, and
     * busy is cleared so the model does not stay marked busy after a failure.
     */
    @Override
    public final void onLLMError(LLMError error, Object is) {
        Logger.debug("AIChatModelImplIf", "onLLMError\n");
        Logger.debug("AIChatModelImplIf", "onLLMError sid:" + error.getSid());
        Logger.info("AIChatModelImplIf", "errCode:" + error.getErrCode() + "errDesc:" + error.getErrMsg());
        ChatModel chatModel = (ChatModel) target;
        String sessionId = (String) is;
        String string = com.bumptech.glide.e_2.h.getString(R.string.generate_error_content);
        chatModel.appendMessage(1, sessionId, string);
        chatModel.busy = false;
    }

    @Override
    public final void onLLMEvent(LLMEvent event, Object is) {
        Logger.debug("AIChatModelImplIf", "onLLMEvent\n");
        Log.w("AIChatModelImplIf", "onLLMEvent: " + event.getEventID() + " " + event.getEventMsg());
    }

    @Override
    public final void onLLMResult(LLMResult result, Object is) {
        Logger.debug("AIChatModelImplIf", "onLLMResult sid:" + result.getSid());
        String content = result.getContent();
        Logger.info("AIChatModelImplIf", "onLLMResult:" + content);
        int status = result.getStatus();
        String string = (String) is;
        final ChatModel chatModel = (ChatModel) target;

        // Partial content is appended as each chunk arrives. Status 2 is treated as the end of the
        // reply: token counts are logged, busy is cleared and the history listener is told.
        if (content != null) {
            chatModel.appendMessage(1, string, content);
        }
        if (status == 2) {
            int completionTokens = result.getCompletionTokens();
            int promptTokens = result.getPromptTokens();
            int totalTokens = result.getTotalTokens();
            StringBuilder c = StringBuilders.build("completionTokens:", completionTokens, "promptTokens:", promptTokens, "totalTokens:");
            c.append(totalTokens);
            Logger.info("AIChatModelImplIf", c.toString());
            chatModel.busy = false;
            // content2 is the session id, not the reply text, so onChatFinished receives the id.
            // An empty id skips the notification.
            String content2 = string;
            if (!TextUtils.isEmpty(content2)) {
                HistoryListener historyListener = chatModel.historyListener;
                if (historyListener != null) {
                    ((ChatListObserver) historyListener).onChatFinished(content2);
                }
            }
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        if (response.isSuccessful()) {
            // A missing access_token or openid, or a body that is not JSON, throws JSONException
            // and is reported through d. A non-successful HTTP status reports a fixed message.
            String string = response.body.string();
            try {
                JSONObject jSONObject = new JSONObject(string);
                String access_token = jSONObject.getString("access_token");
                String openid = jSONObject.getString("openid");
                androidx.emoji2.text.s_2 s_2Var = (androidx.emoji2.text.s_2) target;
                androidx.emoji2.text.s_2.a(s_2Var, access_token, openid);
            } catch (JSONException e) {
                androidx.emoji2.text.s_2 s_2Var2 = (androidx.emoji2.text.s_2) target;
                s_2Var2.d(e.getMessage());
            }
        } else {
            androidx.emoji2.text.s_2 s_2Var3 = (androidx.emoji2.text.s_2) target;
            s_2Var3.d("获取微信token请求失败");
        }
    }

    @Override
    public final void onStart() {
    }

    /**
     * Kind 1 is the stored avatar URL: it shows success, then reloads the user info. Other kinds
     * expect a CommonResponse, where error code 0 shows success with ActionCallback 25 as the
     * follow-up. Any other code shows its mapped text with no follow-up.
     */
    @Override
    public void onSuccess(final Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 1:
                Boolean result = (Boolean) obj;
                AvatarUploadCallback avatarUploadCallback = (AvatarUploadCallback) obj2;
                UserInfoActivity userInfoActivity = avatarUploadCallback.activity;
                String modification = userInfoActivity.getString(R.string.modification_successful);
                int noValue = UserInfoActivity.NO_VALUE;
                userInfoActivity.showResultDialog(true, modification, null);
                avatarUploadCallback.activity.refreshUserInfo();
                return;
            default:
                CommonResponse commonResponse = (CommonResponse) obj;
                if (commonResponse.getErrorCode() == 0) {
                    EditPhoneActivity editPhoneActivity = (EditPhoneActivity) obj2;
                    String success = editPhoneActivity.getString(R.string.modification_successful);
                    ActionCallback mul = new ActionCallback(25, this);
                    int i5 = EditPhoneActivity.DEFAULT_FLAG;
                    editPhoneActivity.showTipDialog(success, mul);
                } else {
                    EditPhoneActivity editPhoneActivity2 = (EditPhoneActivity) obj2;
                    String codeString = ResponseCode.getCodeString(editPhoneActivity2, commonResponse.getErrorCode());
                    int i7 = EditPhoneActivity.DEFAULT_FLAG;
                    editPhoneActivity2.showTipDialog(codeString, null);
                }
                return;
        }
    }

    @Override
    public final void onClose() {
        CloseListener closeListener = ((PreviewHolder) this.target).listener;
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * Empty buffers are skipped in every kind. Kind 15 writes audio to the recognizer, and other
     * kinds fail only on non-empty data.
     */
    @Override
    public final void onAudioData(int i, byte[] bArr) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 15:
                if (bArr.length != 0) {
                    AsrModel asrModel = (AsrModel) target;
                    asrModel.asr.write(bArr);
                }
                return;
            default:
                if (bArr.length != 0) {
                    Errors.fail(target);
                    throw null;
                }
                return;
        }
    }

    /**
     * Kind 12 only logs. Otherwise loading is dismissed before the AI engine is prepared with the
     * dialog helper held in first.
     */
    @Override
    public final void onDone() {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 12:
                Logger.debug("AuthManager", "setDeviceId Auth onPass");
                return;
            default:
                MultiTypeDispatcher multiTypeDispatcher = (MultiTypeDispatcher) obj2;
                AIHomeActivity aIHomeActivity = (AIHomeActivity) multiTypeDispatcher.second;
                int i = AIHomeActivity.DEFAULT_FLAG;
                aIHomeActivity.dismissLoading();
                ((AIHomeActivity) multiTypeDispatcher.second).prepareAiEngine((DialogHelper) multiTypeDispatcher.first);
                return;
        }
    }

    /**
     * The area code is shown with a leading "+", so "86" appears as "+86". Kind 18 targets phone
     * binding, 23 login, and any other kind registration.
     */
    @Override
    public final void onText(String str) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 18:
                BaseActivity bindPhoneActivity = (BindPhoneActivity) target;
                int flag = BindPhoneActivity.DEFAULT_FLAG;
                ((ActivityBindPhoneBinding) bindPhoneActivity.binding).areaCodeView.setText("+" + str);
                return;
            case 23:
                BaseActivity loginActivity = (LoginActivity) target;
                int loginFlag = LoginActivity.DEFAULT_FLAG;
                ((ActivityLoginBinding) loginActivity.binding).areaCodeView.setText("+" + str);
                return;
            default:
                BaseActivity registerActivity = (RegisterActivity) target;
                int registerFlag = RegisterActivity.DEFAULT_FLAG;
                ((RegisterBinding) registerActivity.binding).areaCodeView.setText("+" + str);
                return;
        }
    }

    @Override
    public final void onVolume(double d) {
        switch (kind) {
            case 15:
                return;
            default:
                Errors.fail(target);
                throw null;
        }
    }

    @Override
    public final void onRecordStop() {
        switch (kind) {
            case 15:
                return;
            default:
                Errors.fail(target);
                throw null;
        }
    }
}
