/*
 * Acts as one listener for many unrelated screens and services. Most callbacks switch on kind and
 * cast target to the type that branch expects, so the same number can mean different things in
 * different methods: kind 22 clears the free-talk history in onConfirm but opens the voice
 * assistant in onReady. Kind 1 carries the avatar update, 12 a device-id auth result that only
 * logs, and 15 a speech recognizer fed by the audio callbacks. The LLM, HTTP and query-text
 * callbacks ignore kind and cast target directly. A caller must pair each kind with the target
 * type it expects, or the cast throws ClassCastException.
 */
package app.feedback;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.v2_2;

import app.ui.binding.TaskDispatcher;
import app.ui.handlers.EditPasswordCallback;
import app.ui.handlers.AIHomeCallback;
import app.ui.handlers.StateCallback;
import app.dialog2.CountryCodePickerDialog;
import app.work.PermissionTask2;
import app.audio.AudioDataListener;
import aichat.ChatListObserver;
import aichat.FreeTalkViewModel;
import app.common.Errors;
import app.core.ChatSession;
import app.core.SpeechCallback;
import app.core.TranslationManager;
import databinding.ActivityBindPhoneBinding;
import databinding.ActivityLoginBinding;
import databinding.RegisterBinding;
import app.dialog.DialogListener;
import app.thread.HandlerHolder;
import app.handler.ActionCallback;
import app.analytics.AnalyticsManager;
import app.callback2.MultiTypeDispatcher;
import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;
import app.log.Logger;
import drm.ToastUtils;
import app.player.DispatchTask;
import app.dialog2.ConfirmCallback;
import app.dialog2.TextCallback;
import ai.speech.AsrModel;
import ai.speech.ChatModel;
import ai.speech.DataListener;
import app.text.StringBuilders;
import app.user.UserCallback;
import app.util.NavigationUtils;

import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMResult;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.luck.picture.lib.entity.LocalMedia;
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
public final class CallbackAdapter implements DialogListener, UserCallback, ConfirmCallback, TextCallback,
        SpeechCallback, HttpCallback, LLMCallbacks, AudioDataListener, StateCallback, v2_2 {
    /**
     * Chooses the branch in every switching callback. A value a method does not list falls to that
     * method's default branch, which casts target to the default's own type.
     */
    public final int kind;
    /**
     * Cast on use without any type check, so a mismatched kind and target pair fails at the cast
     * rather than here.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates kind 8 with a context as target. No switch shown here has a case 8, so every
     * switching method takes its default branch for this instance.
     */
    public CallbackAdapter(ContextWrapper ctx) {
        this.kind = 8;
        this.target = ctx;
    }

    // onScrollStart: left out of the build (library code), see CallbackAdapterLeftOut.

    // a: left out of the build (library code), see CallbackAdapterLeftOut.

    @Override
    public final void onCancel() {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 and 19 ignore the cancel and 22 and 26 return, so only kind 20 and the default
        // branch act.
        switch (kind) {
            case 0:
            case 19:
                break;
            case 20:
                ((EditPasswordCallback) target).activity.finish();
                break;
            case 22:
            case 26:
                return;
            // Target is a MultiCallback whose own target holds the activity. The login screen is
            // launched first, then that activity finishes; onConfirm's default branch does the
            // same.
            default:
                app.ui.handlers.MultiCallback logoutHandler = (app.ui.handlers.MultiCallback) target;
                AnalyticsManager.launch(((app.ui.handlers.UserInfoCallback) logoutHandler.target).activity, LoginActivity.class);
                ((app.ui.handlers.UserInfoCallback) logoutHandler.target).activity.finish();
                return;
        }
    }

    @Override
    public final void onError() {
        int i = kind;
        Object obj = target;
        // Kind 1 reports a failed avatar update on the avatar callback's activity. Every other
        // kind assumes an EditPhoneActivity target and shows the failure tip with no follow-up
        // listener.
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
                editPhoneActivity.showTipDialog(failed, null);
                return;
        }
    }

    // onGranted: left out of the build (library code), see CallbackAdapterLeftOut.

    @Override
    public final void onConfirm() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 requests the camera permission from the UserInfoCallback's activity. The
            // result goes to an ActionCallback of kind 5 that holds this adapter.
            case 0:
                UserInfoActivity userInfoActivity = ((UserInfoCallback) target).activity;
                PermissionTask2 permissionRequest = new TaskDispatcher(userInfoActivity).permissionRequestFor("android.permission.CAMERA");
                permissionRequest.request(new ActionCallback(5, this));
                return;
            case 19:
                ((ConvTranslationActivity) target).finish();
                return;
            case 20:
                ((EditPasswordCallback) target).activity.finish();
                return;
            // The stored cache string, the in-memory message list and the published item list are
            // all emptied before the delete-success message is shown.
            case 22:
                FreeTalkActivity freeTalkActivity = (FreeTalkActivity) target;
                FreeTalkViewModel viewModel = freeTalkActivity.viewModel;
                MultiTypeDispatcher.getInstance().putStringPref("free_talk_cache", "");
                viewModel.messages.clear();
                viewModel.chatItems.setValue(new ArrayList<>());
                com.bumptech.glide.e_2.w0(freeTalkActivity, freeTalkActivity.getString(R.string.delete_success));
                return;
            case 26:
                ((SimulInterpActivity) target).finish();
                return;
            // The default branch takes the same path as onCancel's default, so both cancel and
            // confirm lead to the login screen.
            default:
                app.ui.handlers.MultiCallback logoutHandler = (app.ui.handlers.MultiCallback) target;
                AnalyticsManager.launch(((app.ui.handlers.UserInfoCallback) logoutHandler.target).activity, LoginActivity.class);
                ((app.ui.handlers.UserInfoCallback) logoutHandler.target).activity.finish();
                return;
        }
    }

    // onDenied: left out of the build (library code), see CallbackAdapterLeftOut.

    // onSaveResult: left out of the build (library code), see CallbackAdapterLeftOut.

    public final void postChatItem(ChatListItem chatListItem) {
        DispatchTask dispatchTask = new DispatchTask(this, chatListItem, 8);
        TranslationManager translationManager = ChatSession.manager;
        // A running translation is stopped and the task is posted with a 100 ms delay; otherwise
        // the task is posted with no delay. Either way it runs later from the main handler's
        // queue, not inside this call.
        if (translationManager.running) {
            translationManager.stop(null);
            HandlerHolder.main.postDelayed(dispatchTask, 100L);
        } else {
            ((Handler) HandlerHolder.main.handler).post(dispatchTask);
        }
    }

    // onScroll: left out of the build (library code), see CallbackAdapterLeftOut.

    // onFileSaved: left out of the build (library code), see CallbackAdapterLeftOut.

    /**
     * Only kind 15 accepts the recorder callbacks. Any other kind calls Errors.fail, and if that
     * returns, throw null raises a NullPointerException. Kind 22 is the login check the voice
     * assistant waits for (target: AIHomeCallback): once it passes, the assistant opens.
     */
    @Override
    public final void onReady() {
        switch (kind) {
            case 15:
                return;
            case 22:
                ((AIHomeCallback) target).activity.toggleVoiceAssistant(true);
                return;
            default:
                Errors.fail(target);
                throw null;
        }
    }

    // onScrollEnd: left out of the build (library code), see CallbackAdapterLeftOut.

    // onFinish: left out of the build (library code), see CallbackAdapterLeftOut.

    // onSaveFailed: left out of the build (library code), see CallbackAdapterLeftOut.

    @Override
    public final void onFail(int i, String str) {
        int kind = this.kind;
        Object obj = this.target;
        // Pairs with onDone: kind 12 only logs. Any other kind expects a MultiTypeDispatcher whose
        // second element is the AIHomeActivity.
        switch (kind) {
            case 12:
                Logger.debug("AuthManager", "setDeviceId Auth onFail");
                return;
            default:
                final MultiTypeDispatcher multiTypeDispatcher = (MultiTypeDispatcher) obj;
                final AIHomeActivity aIHomeActivity = (AIHomeActivity) multiTypeDispatcher.second;
                // The loading view is dismissed before the failure code and message are shown.
                aIHomeActivity.dismissLoading();
                AIHomeActivity.showAuthResult((AIHomeActivity) multiTypeDispatcher.second, i, str);
                return;
        }
    }

    @Override
    public final void onFailure(HttpCall call, IOException iOException) {
        // A transport failure passes only the exception message to the target; onResponse sends
        // its own failures to the same method.
        androidx.emoji2.text.s_2 s_2Var = (androidx.emoji2.text.s_2) target;
        s_2Var.d(iOException.getMessage());
    }

    @Override
    public final void onLLMError(LLMError error, Object is) {
        Logger.debug("AIChatModelImplIf", "onLLMError\n");
        Logger.debug("AIChatModelImplIf", "onLLMError sid:" + error.getSid());
        Logger.info("AIChatModelImplIf", "errCode:" + error.getErrCode() + "errDesc:" + error.getErrMsg());
        // The request's context object is read as a String session id, and the generated-error
        // text is appended under it as a type-1 message.
        ChatModel chatModel = (ChatModel) target;
        String sessionId = (String) is;
        String string = com.bumptech.glide.e_2.h.getString(R.string.generate_error_content);
        chatModel.appendMessage(1, sessionId, string);
        // busy is cleared both here and on the status-2 result in onLLMResult, so the flag drops
        // whether the request ends in an error or a result.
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

        // Content is appended chunk by chunk as results arrive; a null chunk is skipped, but the
        // status check below still runs.
        if (content != null) {
            chatModel.appendMessage(1, string, content);
        }
        // Only status 2 runs the finishing steps: the token counts are logged, busy is cleared and
        // the history listener may be told.
        if (status == 2) {
            int completionTokens = result.getCompletionTokens();
            int promptTokens = result.getPromptTokens();
            int totalTokens = result.getTotalTokens();
            StringBuilder c = StringBuilders.build("completionTokens:", completionTokens, "promptTokens:", promptTokens, "totalTokens:");
            c.append(totalTokens);
            Logger.info("AIChatModelImplIf", c.toString());
            chatModel.busy = false;
            String content2 = string;
            // The listener call is skipped when the context string is empty or no listener is set.
            // A listener that is not a ChatListObserver fails at the cast.
            if (!TextUtils.isEmpty(content2)) {
                DataListener historyListener = chatModel.historyListener;
                if (historyListener != null) {
                    ((ChatListObserver) historyListener).onChatFinished(content2);
                }
            }
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        // A non-success status reports a fixed text. A success body must be JSON holding both
        // access_token and openid, because getString throws JSONException when either is missing,
        // and that exception's message is reported instead.
        if (response.isSuccessful()) {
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

    /**
     * Does nothing for any kind.
     */
    public final void onStart() {
    }

    /**
     * Kind 1 is the avatar store result (true once stored): it shows success, then reloads the user info. Other kinds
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
                    editPhoneActivity.showTipDialog(success, mul);
                } else {
                    EditPhoneActivity editPhoneActivity2 = (EditPhoneActivity) obj2;
                    // Any non-zero code, known or not, is turned into display text by ResponseCode
                    // for this activity; for example, code 0 never reaches here.
                    String codeString = ResponseCode.getCodeString(editPhoneActivity2, commonResponse.getErrorCode());
                    editPhoneActivity2.showTipDialog(codeString, null);
                }
                return;
        }
    }

    // onClose: left out of the build (library code), see CallbackAdapterLeftOut.

    @Override
    public final void onAudioData(int i, byte[] bArr) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 15 writes each non-empty buffer straight into the recognizer and drops empty
            // ones.
            case 15:
                if (bArr.length != 0) {
                    AsrModel asrModel = (AsrModel) target;
                    asrModel.asr.write(bArr);
                }
                return;
            // Other kinds fail only on non-empty data, so a zero-length array returns quietly
            // whatever the kind.
            default:
                if (bArr.length != 0) {
                    Errors.fail(target);
                    throw null;
                }
                return;
        }
    }

    @Override
    public final void onDone() {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 12:
                Logger.debug("AuthManager", "setDeviceId Auth onPass");
                return;
            // After the loading view is dismissed, the engine is prepared with the dispatcher's
            // first element as its state callback.
            default:
                MultiTypeDispatcher multiTypeDispatcher = (MultiTypeDispatcher) obj2;
                AIHomeActivity aIHomeActivity = (AIHomeActivity) multiTypeDispatcher.second;
                aIHomeActivity.dismissLoading();
                ((AIHomeActivity) multiTypeDispatcher.second).prepareAiEngine((StateCallback) multiTypeDispatcher.first);
                return;
        }
    }

    @Override
    public final void onText(String str) {
        int kind = this.kind;
        Object target = this.target;
        // Writes the picked code with a leading plus into the matching screen's field, for example
        // 86 becomes +86. Kind 18 is bind-phone, 23 is login, and any other kind is register.
        switch (kind) {
            case 18:
                BaseActivity bindPhoneActivity = (BindPhoneActivity) target;
                ((ActivityBindPhoneBinding) bindPhoneActivity.binding).areaCodeView.setText("+" + str);
                return;
            case 23:
                BaseActivity loginActivity = (LoginActivity) target;
                ((ActivityLoginBinding) loginActivity.binding).tvPhoneCode.setText("+" + str);
                return;
            default:
                BaseActivity registerActivity = (RegisterActivity) target;
                ((RegisterBinding) registerActivity.binding).areaCodeView.setText("+" + str);
                return;
        }
    }

    @Override
    public final void onVolume(double d) {
        // Same rule as onReady: kind 15 ignores the value, and any other kind fails.
        switch (kind) {
            case 15:
                return;
            default:
                Errors.fail(target);
                throw null;
        }
    }

    @Override
    public final void onStop() {
        // Same rule as onReady and onVolume: kind 15 ignores the stop, and any other kind fails.
        switch (kind) {
            case 15:
                return;
            default:
                Errors.fail(target);
                throw null;
        }
    }

    /** Kind 29: the country code search box filters the picker's list as the text changes. */
    @Override
    public final boolean onQueryTextChange(String newText) {
        CountryCodePickerDialog.filterCountries((CountryCodePickerDialog) target, newText);
        return true;
    }

    /** Kind 29: the list is already filtered while typing, so a submit adds nothing. */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
