/*
 * Implements several callbacks in one class: dialog, speech, LLM, import and item callbacks. Kind
 * and the type of target decide which screen or view model each call acts on. Some methods switch
 * on kind. Others, such as onLLMResult, onImportFailed, onComplete and onStart, cast target
 * directly and need the matching target type. The class also builds follow-up callbacks: a kind 9
 * instance that logs a deletion result, and a kind 4 DataEventHandler that continues the camera
 * permission flow. The LLM methods stream a reply into VoiceAssistantDialogFragment and speak it
 * in chunks through ChatSession.
 */
package app.ui.handlers;

import app.core.RecordRepository;
import android.util.Log;

import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMResult;
import com.belnovel.audio.R;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.SimulInterpShowActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;

import aichat.ChatViewModel;
import aichat.SimulInterpHistoryViewModel;
import aichat.UserCallback;
import aichat.VoiceTransViewModel;
import ai.speech.DataListener;
import ai.speech.SpeechListener;
import app.adapters.ItemListener;
import app.callback2.MultiTypeDispatcher;
import app.core.ChatSession;
import app.core.DatabaseRepository;
import app.core.EntityQueryTask;
import app.core.ResultCallback;
import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;
import app.dialog2.EditDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.VoiceAssistantDialogFragment;
import app.feedback.CallbackAdapter;
import app.ui.binding.TaskDispatcher;
import app.work.BackgroundTask;
import logging.Logger;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Optional;

public final class MultiCallback implements ConfirmCallback, SpeechListener, UserCallback, LLMCallbacks, DataListener, ResultCallback, ItemListener {
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            // Kind 8 posts recognition data to the chat view model. All other kinds, including the
            // kind 9 instance created for deletions, only log the Boolean result.
            case 8:
                ((ChatViewModel) this.target).stateLiveData.postValue((ASRData) obj);
                return;
            default:
                Logger.d("SimulInterpShowViewModel", "deleteData " + ((Boolean) obj));
                return;
        }
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            // For kind 2, cancelling and confirming the dialog both finish the activity held by
            // the RetrievePasswordRequestCallback.
            case 2:
                ((RetrievePasswordRequestCallback) this.target).activity.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError2() {
        // Target must be a UserInfoCallback here, as in onSuccess below; these two methods report
        // the failure and success of account deletion.
        UserInfoActivity activity = ((UserInfoCallback) this.target).activity;
        activity.showTip(activity.getString(R.string.delete_account_fail), null);
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            case 0:
                ((RecordActivity) this.target).finish();
                return;
            case 2:
                ((RetrievePasswordRequestCallback) this.target).activity.finish();
                return;
            // Removal of the record with interpId is queued as an EntityQueryTask on the
            // repository executor. The screen closes at once, without waiting, and the kind 9
            // callback only logs the outcome.
            case 3:
                SimulInterpShowActivity simulInterpShowActivity = (SimulInterpShowActivity) this.target;
                SimulInterpHistoryViewModel simulInterpHistoryViewModel = simulInterpShowActivity.viewModel;
                long interpId = simulInterpShowActivity.interpId;
                DatabaseRepository repository = RecordRepository.instance;
                EntityQueryTask task = new EntityQueryTask(repository, interpId, new MultiCallback(9, simulInterpHistoryViewModel), 2);
                DatabaseRepository.executor.execute(task);
                simulInterpShowActivity.finish();
                return;
            case 5:
                UserInfoCallback callback = (UserInfoCallback) this.target;
                UserInfoActivity userInfoActivity = callback.activity;
                // The rationale dialog appears before the system request. The kind 4
                // DataEventHandler dismisses it and opens the camera once the user answers.
                UserInfoActivity.showPermissionDialog(userInfoActivity, userInfoActivity.getString(R.string.camera_permission_prompt2));
                new TaskDispatcher(callback.activity).permissionRequestFor("android.permission.CAMERA").request(new DataEventHandler(4, this));
                return;
            // The default kind clears voice translation history in three places: the cached
            // preference string, the view model's item map and the published list, which becomes
            // empty.
            default:
                VoiceTranslationActivity voiceTranslationActivity = (VoiceTranslationActivity) this.target;
                VoiceTransViewModel voiceTransViewModel = voiceTranslationActivity.viewModel;
                MultiTypeDispatcher.getInstance().putStringPref("voice_trans_cache", "");
                voiceTransViewModel.itemMap.clear();
                voiceTransViewModel.listLiveData.i(new ArrayList());
                com.bumptech.glide.e_2.w0(voiceTranslationActivity, voiceTranslationActivity.getString(R.string.delete_success));
                return;
        }
    }

    @Override
    public final void onImportFailed(String str) {
        RecordListActivity recordListActivity = (RecordListActivity) this.target;
        // The loading dialog shown by onStart is closed first. The message is the localized prefix
        // with the error text appended.
        recordListActivity.confirmDialog.dismiss();
        String message = recordListActivity.getString(R.string.import_failed) + str;
        CommonDialog tipDialog = recordListActivity.tipDialog;
        // An added DialogFragment must not be shown again, so a second failure while the tip is
        // open is not displayed.
        if (!tipDialog.isAdded()) {
            tipDialog.title = recordListActivity.getString(R.string.tip);
            tipDialog.message = message;
            tipDialog.cancelVisible = false;
            tipDialog.show(recordListActivity.getSupportFragmentManager(), recordListActivity.tag);
        }
    }

    @Override
    public final void onLLMError(LLMError error, Object obj) {
        Logger.d("VoiceAssistantDialogFragment", "onLLMError\n");
        Logger.d("VoiceAssistantDialogFragment", "onLLMError sid:" + error.getSid());
        Logger.i("VoiceAssistantDialogFragment", "errCode:" + error.getErrCode() + "errDesc:" + error.getErrMsg());
        ((VoiceAssistantDialogFragment) this.target).chatInProgress = false;
    }

    @Override
    public final void onLLMEvent(LLMEvent event, Object obj) {
        Logger.d("VoiceAssistantDialogFragment", "onLLMEvent\n");
        Log.w("VoiceAssistantDialogFragment", "onLLMEvent: " + event.getEventID() + " " + event.getEventMsg());
    }

    @Override
    public final void onLLMResult(LLMResult result, Object obj) {
        Object fragment = this.target;
        // The tag passed with the request must equal requestCounter, so results carrying any other
        // request number are ignored.
        if (((VoiceAssistantDialogFragment) fragment).requestCounter == ((Integer) obj).intValue()) {
            Logger.d("VoiceAssistantDialogFragment", "onLLMResult sid:" + result.getSid());
            String content = result.getContent();
            Logger.i("VoiceAssistantDialogFragment", "onLLMResult:" + content);
            int status = result.getStatus();
            boolean finished = status == 2;
            if (!StringUtils.isEmpty(content)) {
                ((VoiceAssistantDialogFragment) fragment).responseBuffer.append(content);
                // Speech starts once the buffer passes 15 characters. The first time, the whole
                // buffer is spoken and responseStarted is set; after that only each new chunk is
                // spoken. Example: chunks of 10 and 8 characters speak nothing after the first and
                // all 18 after the second.
                if (((VoiceAssistantDialogFragment) fragment).responseBuffer.length() > 15 && ((VoiceAssistantDialogFragment) fragment).responseStarted) {
                    ChatSession.instance.speak("VoiceAssistantDialogFragment", content, ((VoiceAssistantDialogFragment) fragment).language);
                } else if (((VoiceAssistantDialogFragment) fragment).responseBuffer.length() <= 15 || ((VoiceAssistantDialogFragment) fragment).responseStarted) {
                    // A reply whose buffer never passes 15 characters is spoken whole only when a
                    // non-empty chunk arrives with status 2.
                    if (((VoiceAssistantDialogFragment) fragment).responseBuffer.length() <= 15 && finished) {
                        ChatSession.instance.speak("VoiceAssistantDialogFragment", ((VoiceAssistantDialogFragment) fragment).responseBuffer.toString(), ((VoiceAssistantDialogFragment) fragment).language);
                    }
                } else {
                    ((VoiceAssistantDialogFragment) fragment).responseStarted = true;
                    ChatSession.instance.speak("VoiceAssistantDialogFragment", ((VoiceAssistantDialogFragment) fragment).responseBuffer.toString(), ((VoiceAssistantDialogFragment) fragment).language);
                }
                ((VoiceAssistantDialogFragment) fragment).resetTimeout();
            }
            // Status 2 marks the last chunk. Its token counts are logged and chatInProgress is
            // cleared.
            if (finished) {
                int completionTokens = result.getCompletionTokens();
                int promptTokens = result.getPromptTokens();
                int totalTokens = result.getTotalTokens();
                StringBuilder builder = new StringBuilder("completionTokens:").append(completionTokens).append("promptTokens:").append(promptTokens).append("totalTokens:");
                builder.append(totalTokens);
                Logger.i("VoiceAssistantDialogFragment", builder.toString());
                ((VoiceAssistantDialogFragment) fragment).chatInProgress = false;
            }
        }
    }

    @Override
    public final Object convert(Object obj) {
        // A null result becomes an empty Optional.
        return Optional.ofNullable(((ItemListener) this.target).convert(obj));
    }

    @Override
    public final void onComplete() {
        // Runs when an import finishes. The loading dialog closes, and a non-cancelable dialog
        // asks for the record name, which goes to an app.device.ui.MultiCallback of kind 29.
        RecordListActivity recordListActivity = (RecordListActivity) this.target;
        recordListActivity.confirmDialog.dismiss();
        EditDialog editDialog = recordListActivity.backHelper;
        if (!editDialog.isAdded()) {
            editDialog.title = recordListActivity.getString(R.string.record_name);
            editDialog.hint = recordListActivity.getString(R.string.please_input_record_name);
            editDialog.callback = new app.device.ui.MultiCallback(29, recordListActivity);
            editDialog.setCancelable(false);
            editDialog.show(recordListActivity.getSupportFragmentManager(), recordListActivity.tag);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        UserInfoActivity activity = ((UserInfoCallback) this.target).activity;
        // The success tip gets a CallbackAdapter of kind 27 wrapping this instance, whereas the
        // failure tip in onError2 gets null.
        activity.showTip(activity.getString(R.string.delete_account_success), new CallbackAdapter(27, this));
    }

    @Override
    public final void onStart() {
        // At import start, the loading dialog gets the transcription message, is made
        // non-cancelable and is shown unless it is already added.
        RecordListActivity recordListActivity = (RecordListActivity) this.target;
        String message = recordListActivity.getString(R.string.audio_file_trans_tip);
        LoadingDialog loadingDialog = recordListActivity.confirmDialog;
        loadingDialog.message = message;
        // Refresh the shown text when the dialog view already exists
        if (loadingDialog.binding != null && loadingDialog.isAdded()) {
            loadingDialog.requireActivity().runOnUiThread(new BackgroundTask(6, loadingDialog));
        }
        loadingDialog.setCancelable(false);
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(recordListActivity.getSupportFragmentManager(), recordListActivity.tag);
        }
    }
}
