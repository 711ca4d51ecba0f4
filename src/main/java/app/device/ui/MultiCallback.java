/*
 * Serves as one callback object for many screens and models: each instance pairs a kind code with
 * a target, and each interface method casts target to the class that the kind, or the method
 * itself, implies before acting on it. Dialog, input and request-result methods switch on kind to
 * choose the screen, such as EQ naming, recording saves, chat and translation clearing, phone and
 * email edits, or a permission prompt. Methods without a switch assume a single target type:
 * RtasrModel for audio capture, where onReady opens the PCM file that onAudioData later writes to,
 * and DrawModel for the LLM image callbacks. onSuccess, onError2 and onInput delegate to
 * handleResponse, onFailure and onTextConfirmed, so the kind rules of those methods apply to them
 * too.
 */
package app.device.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMResult;
import com.belnovel.audio.R;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.ui.device.EqSettingsActivity;
import com.belnovel.audio.ui.device.FirmwareUpgradeActivity;
import com.belnovel.audio.ui.device.ProductInfoListActivity;
import com.belnovel.audio.ui.setting.FeedbackActivity;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.OrderInfo;
import com.selviro.ai.data.response.ResponseCode;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.ImageBrowseActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordListActivity;

import app.callback.EventRouter;
import app.ui.binding.EqBinding;
import app.user.ConnectionViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import app.feedback.MediaCallback;

import databinding.RecordBinding;


import ai.speech.DataListener;
import ai.speech.ChatModel;
import ai.speech.RtasrModel;

import app.ui.handlers.DataEventHandler;


import aichat.ConvTransViewModel;
import aichat.RecordViewModel;


import log.Logger;


import app.text.StringBuilders;

import task.SaveRecordTask;

import app.text.TextChecker;
import app.dialog.DialogListener;
import app.dialog.EqDialogCallback;
import app.dialog.InputListener;
import app.thread.HandlerHolder;
import app.core.ChatSession;
import app.core.TranslationManager;
import app.player.DispatchTask;
import app.callback2.MultiTypeDispatcher;
import app.ui.binding.TaskDispatcher;
import app.dialog2.PermissionDialog;
import app.ui.handlers.AuthPayRunnable2;
import app.feedback.CallbackAdapter;
import app.feedback.UserInfoCallback;

/**
 * Shared callback; {@code kind} selects which screen or model it serves.
 */
public final class MultiCallback implements DialogListener, EqDialogCallback, InputListener, LLMCallbacks,
        app.core.ResultCallback, aichat.UserCallback, app.dialog2.EditCallback, app.audio.AudioDataListener,
        aichat.PayResultListener, app.chat.adapter.ChatItemCallback, app.dialog2.ConfirmCallback {

    /**
     * Selects the branch in every method that switches on it. Each branch casts target to a fixed
     * class, so an instance built with a kind that does not match its target throws
     * ClassCastException in the first method that reaches that branch.
     */
    public final int kind;

    /**
     * The object that a call acts on: an activity, a CallbackAdapter, a RtasrModel, a DrawModel,
     * or, from the byte constructor, a ByteBuffer. Which one it must be depends on both kind and
     * the method being called.
     */
    public final Object target;

    // onScrollStart: left out of the build (library code), see MultiCallbackLeftOut.

    @Override
    public final void onResult(Object obj) {
        OrderInfo orderInfo = (OrderInfo) obj;
        // Posts AuthPayRunnable2 with mode 1 to the main handler after 500 ms. The kind 21 branch
        // of onFailure posts the same runnable with mode 0 after the same delay.
        HandlerHolder.main.postDelayed(new AuthPayRunnable2(this, 1), 500L);
    }

    @Override
    public final void onCancel() {
        int kind = this.kind;


        // Only kind 25 acts on cancel. It reaches the EditPhoneActivity through the
        // CallbackAdapter's own target, so here target must be a CallbackAdapter. Any other kind
        // does nothing.
        switch (kind) {

            case 25:
                ((EditPhoneActivity) ((CallbackAdapter) this.target).target).finish();
                return;

            default: {
                 
            }
            break;
        }
    }

    public final void onFailure() {
        int kind = this.kind;
        Object target = this.target;



        // Kind 21 handles a payment failure and kind 22 a failed phone binding. Every other kind
        // is treated as an email edit, so an instance with any other kind needs an
        // EditEmailActivity target.
        switch (kind) {

            case 21:
                app.analytics.AnalyticsManager.reporter.u();
                // On failure, reports the failed payment, then shows the failure tip after 500
                // ms.
                HandlerHolder.main.postDelayed(new AuthPayRunnable2(this, 0), 500L);
                return;

            case 22:
                BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) target;
                String string = bindPhoneActivity.getString(R.string.modification_failed);
                int flags = BindPhoneActivity.FLAGS;
                // The message is shown with no follow-up callback, whereas the success path in
                // handleResponse passes a MediaCallback.
                bindPhoneActivity.showResult(string, null);
                return;

            default: {
                EditEmailActivity editEmailActivity = (EditEmailActivity) target;
                String string2 = editEmailActivity.getString(R.string.modification_failed);
                int flags2 = EditEmailActivity.FLAGS;
                editEmailActivity.showResult(string2, null);

            }
            break;
        }
    }

    public final void onTextConfirmed(String text) {
        int kind = this.kind;
        Object target = this.target;


        // Kind 0 names an EQ preset, and kind 28 names and saves a recording. Every other kind
        // inserts a record through RecordListActivity.
        switch (kind) {

            case 0:
                EqSettingsActivity eqSettingsActivity = (EqSettingsActivity) target;
                // In edit mode the name is only stored in selectedName; the entity and the label
                // are left untouched here.
                if (eqSettingsActivity.isEditMode) {
                    eqSettingsActivity.selectedName = text;

                } else {
                    // Without a current EQ, nothing is saved, but the label below still takes the
                    // new text. The loop copies exactly ten band gains into a primitive array, so
                    // getGain() must hold at least 10 Float entries, or get(i) throws.
                    if (eqSettingsActivity.currentEq != null) {
                        float[] gains = new float[10];
                        for (int i = 0; i < 10; i++) {
                            gains[i] = ((Float) eqSettingsActivity.currentEq.getGain().get(i)).floatValue();
                        }
                        EqInfoEntity savedEntity = eqSettingsActivity.viewModel.saveCustomEq(eqSettingsActivity.currentEq.getCustomIndex(), text, gains);
                        // If saveCustomEq returns null, the existing entity is kept and only its
                        // in-memory name changes, so the screen still shows the new name.
                        if (savedEntity != null) {
                            eqSettingsActivity.currentEq = savedEntity;
                        } else {
                            eqSettingsActivity.currentEq.setName(text);
                        }
                    }
                    ((EqBinding) eqSettingsActivity.binding).eqNameText.setText(text);
                }
                return;

            case 28:
                RecordActivity recordActivity = (RecordActivity) target;
                RecordViewModel recordViewModel = recordActivity.viewModel;
                DataEventHandler nameCallback = new DataEventHandler(0, this);
                // A name that TextChecker reports as empty is replaced by the current time passed
                // through NavigationUtils.formatTime, so the save task never receives an empty
                // name.
                if (TextChecker.isEmpty(text)) {
                    recordViewModel.getClass();
                    text = app.util.NavigationUtils.formatTime(System.currentTimeMillis());
                }
                RtasrModel rtasrModel = recordViewModel.rtasrModel;
                // The save task receives the view model, the final name and a DataEventHandler of
                // kind 0 as its callback. It then runs on the RtasrModel's executor, wrapped in a
                // runnable with code 11, so it executes off the calling thread.
                SaveRecordTask saveTask = new SaveRecordTask(recordViewModel, text, nameCallback, 9);
                rtasrModel.getClass();
                com.jieli.filebrowse.ItemLongClickListener saveRunnable = new com.jieli.filebrowse.ItemLongClickListener(rtasrModel, 11, saveTask);
                rtasrModel.executor.execute(saveRunnable);
                // The model is reset and the screen is returned to its start state as soon as the
                // save is queued, without waiting for the save to finish. On the lines below, 8 is
                // View.GONE for the save row and 0 is View.VISIBLE for the empty-state row.
                recordActivity.viewModel.rtasrModel.reset();
                ((RecordBinding) recordActivity.binding).tvRecordMsg.setText(R.string.click_start_record);
                ((RecordBinding) recordActivity.binding).llSave.setVisibility(8);
                ((RecordBinding) recordActivity.binding).llNoRecord.setVisibility(0);
                ((RecordBinding) recordActivity.binding).ivControl.setImageResource(R.drawable.ai_ic_resume);
                ((RecordBinding) recordActivity.binding).tvControl.setText(R.string.ai_start);
                return;


            default: {
                RecordListActivity recordListActivity = (RecordListActivity) target;
                // The insert gets a DataEventHandler of kind 1 as its callback, so results from
                // this path are told apart from the kind 0 handler used by the recording save.
                recordListActivity.viewModel.insertRecord(text, new DataEventHandler(1, this));
            }
            break;
        }
    }

    @Override
    public final void onConfirm() {
        int kind = this.kind;
        Object target = this.target;


        switch (kind) {

            case 1:
                FirmwareUpgradeActivity firmwareUpgradeActivity = (FirmwareUpgradeActivity) target;
                ConnectionViewModel upgradeViewModel = firmwareUpgradeActivity.viewModel;
                // Kind 1 installs an EventRouter with code 27, built on the upgrade activity, as
                // the listener of the firmware view model's manager.
                EventRouter upgradeCallback = new EventRouter(27, firmwareUpgradeActivity);
                upgradeViewModel.manager.setListener(upgradeCallback);
                return;

            // Kind 2 opens the system location-source settings screen through the standard Android
            // settings action string.
            case 2:
                ((ProductInfoListActivity) target).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;

            // Kind 19 clears the chat in a fixed order. It clears the LLM's history when an LLM
            // exists, then the local history list and the ai_chat_cache preference, and then hands
            // an empty list to the listener if one is set. Only after that does it update the
            // view, refresh the view model and clear the selection.
            case 19:
                AIChatActivity aiChatActivity = (AIChatActivity) target;
                ChatModel chatModel = aiChatActivity.viewModel.chatModel;
                LLM llm = chatModel.llm;
                if (llm != null) {
                    llm.clearHistory();
                }
                chatModel.history.clear();
                MultiTypeDispatcher.getInstance().putStringPref("ai_chat_cache", "");
                ArrayList arrayList = new ArrayList();
                DataListener chatListener = chatModel.listener;
                if (chatListener != null) {
                    chatListener.onResult(arrayList);
                }
                aiChatActivity.updateView();
                aiChatActivity.viewModel.refresh();
                aiChatActivity.viewModel.select(null);
                return;

            // Kind 23 clears the translation state. It empties the conv_trans_cache preference and
            // the id map, then posts an empty list to the live list through postValue, so
            // observers receive it on the main thread, and finally sends the delete_success text
            // on.
            case 23:
                ConvTranslationActivity convTranslationActivity = (ConvTranslationActivity) target;
                ConvTransViewModel convViewModel = convTranslationActivity.viewModel;
                convViewModel.getClass();
                MultiTypeDispatcher.getInstance().putStringPref("conv_trans_cache", "");
                convViewModel.itemsById.clear();
                convViewModel.transListLive.postValue(new ArrayList());
                com.bumptech.glide.e_2.w0(convTranslationActivity, convTranslationActivity.getString(R.string.delete_success));
                return;

            case 25:
                ((EditPhoneActivity) ((CallbackAdapter) target).target).finish();
                return;

            // Every other kind targets ImageBrowseActivity. The dialog's title and content are
            // set, and the dialog is given the fragment manager and tag, only while it is not
            // already added. The write-storage permission request is made in either case.
            default: {
                ImageBrowseActivity imageBrowseActivity = (ImageBrowseActivity) target;
                String string = imageBrowseActivity.getString(R.string.storage_permission_write_prompt);
                PermissionDialog permissionDialog = imageBrowseActivity.permissionDialog;
                if (!permissionDialog.isAdded()) {
                    permissionDialog.title = imageBrowseActivity.getString(R.string.permission_hint);
                    permissionDialog.content = string;
                    permissionDialog.m(imageBrowseActivity.getSupportFragmentManager(), imageBrowseActivity.tag);
                }
                new TaskDispatcher(imageBrowseActivity).permissionRequestFor("android.permission.WRITE_EXTERNAL_STORAGE").request(new com.jieli.bluetooth.impl.c_2(28, this));

            }
            break;
        }
    }

    public final void onPermissionResult(boolean granted) {
        // Only a granted permission acts; a denial does nothing. The target must be a
        // CallbackAdapter whose target is a UserInfoCallback, and that callback's activity is used
        // to open the camera.
        if (granted) {
            UserInfoActivity.openCamera(((UserInfoCallback) ((CallbackAdapter) this.target).target).activity);
        }
    }

    // onListResult: left out of the build (nothing calls it; its types exist nowhere), see MultiCallbackLeftOut.

    @Override
    public final void onItemSelected(int index, String text) {
        Object target = this.target;


        // Kind is ignored here, so target must be a FeedbackActivity. The chosen text goes to the
        // type label, and the index is kept in selectedTypeIndex.
        FeedbackActivity feedbackActivity = (FeedbackActivity) target;
        int flags = FeedbackActivity.FLAGS;
        ((app.ui.binding.FeedbackBinding) feedbackActivity.binding).typeText.setText(text);
        ((FeedbackActivity) target).selectedTypeIndex = index;
    }

    public final void onChatItemClick(ChatListItem chatListItem) {
        DispatchTask itemTask = new DispatchTask(this, chatListItem, 7);
        TranslationManager player = ChatSession.manager;
        // If the shared player is running, it is stopped first and the item task is posted 100 ms
        // later. Otherwise the task is posted at once. Either way, the DispatchTask with code 7
        // runs through the main handler.
        if (player.running) {
            player.stop(null);
            HandlerHolder.main.postDelayed(itemTask, 100L);
        } else {
            ((Handler) HandlerHolder.main.handler).post(itemTask);
        }
    }

    // onScroll: left out of the build (library code), see MultiCallbackLeftOut.

    @Override
    public final void onReady() {
        RtasrModel rtasrModel = (RtasrModel) this.target;
        rtasrModel.getClass();
        // The file name is fixed, and FileOutputStream without append truncates it, so each
        // onReady starts an empty PCM file. If opening fails, only a warning is logged and
        // pcmOutputStream keeps its previous value, which onAudioData then uses.
        File file = new File(com.bumptech.glide.e_2.h.getCacheDir(), "temp_record_audio.pcm");
        try {
            rtasrModel.pcmOutputStream = new FileOutputStream(file);
            Logger.debug("RTASRModelImplIf", "initPcmOutputStream");
        } catch (IOException e) {
            Logger.warn("RTASRModelImplIf", "initPcmOutputStream error " + e.getMessage());
        }
    }

    // onScrollEnd: left out of the build (library code), see MultiCallbackLeftOut.

    // onClose: left out of the build (library code), see MultiCallbackLeftOut.

    @Override
    public final void onLLMError(LLMError llmError, Object obj) {
        Logger.debug("AIDrawModelImplIf", "onLLMError\n");
        Logger.debug("AIDrawModelImplIf", "onLLMError sid:" + llmError.getSid());
        Logger.warn("AIDrawModelImplIf", "errCode:" + llmError.getErrCode() + "errDesc:" + llmError.getErrMsg());
        ai.speech.DrawModel drawModel = (ai.speech.DrawModel) this.target;
        // obj is the tag of the request that failed, passed through as a String. The model
        // receives result type 1 with the error code, a generic error text and an empty image
        // path, and isGenerating is cleared.
        drawModel.updateResult(1, (String) obj, "code = " + llmError.getErrCode() + "\n" + com.bumptech.glide.e_2.h.getString(R.string.generate_error_content), "");
        drawModel.isGenerating = false;
    }

    @Override
    public final void onLLMEvent(LLMEvent llmEvent, Object obj) {
        Logger.debug("AIDrawModelImplIf", "onLLMEvent\n");
        String eventMsg = llmEvent.getEventMsg();
        Log.w("AIDrawModelImplIf", "onLLMEvent: " + llmEvent.getEventID() + " " + eventMsg);
    }

    @Override
    public final void onLLMResult(LLMResult llmResult, Object obj) {
        String sid = llmResult.getSid();
        Logger.debug("AIDrawModelImplIf", "onLLMResult sid:" + sid);
        Logger.debug("AIDrawModelImplIf", "onLLMResult Status:" + llmResult.getStatus());

        byte[] image = llmResult.getImage();
        int status = llmResult.getStatus();


        String absolutePath = "";

        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        // Scaling to the bitmap's own width and height keeps its size unchanged, with filtering
        // off.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
        Context context = com.bumptech.glide.e_2.h;
        Logger.debug("BitmapUtil", "Ready to save picture");
        // Images are stored under images/ai/ in getFilesDir(), one file per session id with no
        // extension, so a later result with the same sid overwrites the earlier file.
        String path = context.getFilesDir() + "/images/ai/";
        Logger.debug("BitmapUtil", "Save Path=" + path);
        File file = new File(path);
        // When the folder is missing and cannot be created, nothing is written, and absolutePath
        // stays empty, which is the value updateResult then receives.
        if (!file.exists() && !file.mkdirs()) {
            Logger.debug("BitmapUtil", "TargetPath isn't exist");
        } else {
            File imageFile = new File(path, sid);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                // The image is written as JPEG at quality 80. If an IOException occurs, its stack
                // trace is printed and absolutePath stays empty.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                Logger.debug("BitmapUtil", "The picture is save to your phone!");
                absolutePath = imageFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ai.speech.DrawModel drawModel = (ai.speech.DrawModel) this.target;
        // updateResult runs for every result, with either the saved path or an empty one. Only
        // status 2 logs the token counts and clears isGenerating, so results with any other status
        // leave generation marked as running.
        drawModel.updateResult(1, (String) obj, "", absolutePath);
        if (status == 2) {
            int completionTokens = llmResult.getCompletionTokens();
            int promptTokens = llmResult.getPromptTokens();
            int totalTokens = llmResult.getTotalTokens();
            StringBuilder tokenLog = StringBuilders.build("completionTokens:", completionTokens, "promptTokens:", promptTokens, "totalTokens:");
            tokenLog.append(totalTokens);
            Logger.warn("AIDrawModelImplIf", tokenLog.toString());
            drawModel.isGenerating = false;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int kind = this.kind;


        // Both branches call handleResponse, which holds the actual split by kind.
        switch (kind) {

            case 22:
                handleResponse((CommonResponse) obj);
                return;

            default: {
                handleResponse((CommonResponse) obj);
            }
            break;
        }
    }

    public final void openImage(AIChatListItem aiChatListItem) {
        // Only items of type 1 that have a non-empty file path open a viewer; other items do
        // nothing. The file's URI is sent as the "uri" extra, and target must be an
        // AIDrawActivity.
        if (aiChatListItem.getType() == 1) {
            String filePath = aiChatListItem.getFilePath();
            if (TextChecker.isEmpty(filePath)) {
                return;
            }
            Uri uriFromFile = Uri.fromFile(new File(filePath));
            Object target = this.target;


            AIDrawActivity aiDrawActivity = (AIDrawActivity) target;
            Intent intent = new Intent(aiDrawActivity, ImageBrowseActivity.class);
            intent.putExtra("uri", uriFromFile);
            ((AIDrawActivity) target).startActivity(intent);
        }
    }

    // onScale: left out of the build (library code), see MultiCallbackLeftOut.

    // onDismiss: left out of the build (nothing calls it; its types exist nowhere), see MultiCallbackLeftOut.

    @Override
    public final void onAudioData(int length, byte[] data) {
        // Empty chunks, and chunks that arrive after the model has stopped, are dropped before
        // they touch either the buffer or the file.
        if (data.length == 0) {
            return;
        }
        if (((RtasrModel) this.target).isStopped) {
            return;
        }
        ((RtasrModel) this.target).audioBuffer.write(data);
        // The whole array goes to audioBuffer, but only the first length bytes go to the PCM file.
        // For example, with data of 1280 bytes and length 640, the buffer gains 1280 bytes and the
        // file gains 640. The file write happens only if onReady opened the stream, and a write
        // error is logged without undoing the buffer write.
        OutputStream outputStream = ((RtasrModel) this.target).pcmOutputStream;
        if (outputStream != null) {
            try {
                outputStream.write(data, 0, length);
            } catch (IOException e) {
                Logger.warn("RTASRModelImplIf", "writePcmData error " + e.getMessage());
            }
        }
    }

    /**
     * Stops the shared ChatSession player, the same player that onChatItemClick checks before it
     * starts a new item.
     */
    public final void onStopPlayback() {
        ChatSession.manager.stop(null);
    }

    /** A tap on a free-talk row's speaker icon (as {@link #onChatItemClick}). */
    @Override
    public final void onItemClick(ChatListItem chatListItem) {
        onChatItemClick(chatListItem);
    }

    /** A tap on the animation of the row being spoken (as {@link #onStopPlayback}). */
    @Override
    public final void onRetry() {
        onStopPlayback();
    }

    /** A failed edit request (the AI account's phone or email change). */
    @Override
    public final void onError2() {
        onFailure();
    }

    public final void handleResponse(CommonResponse commonResponse) {
        int kind = this.kind;


        // Error code 0 means success. Kind 22 reports to BindPhoneActivity with a MediaCallback of
        // code 24, and any other kind reports to EditEmailActivity with code 26. A nonzero code is
        // turned into text by ResponseCode.getCodeString and shown with no callback.
        switch (kind) {

            case 22:
                BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) this.target;
                if (commonResponse.getErrorCode() == 0) {
                    String string = bindPhoneActivity.getString(R.string.modification_successful);
                    MediaCallback callback = new MediaCallback(24, this);
                    int flags = BindPhoneActivity.FLAGS;
                    bindPhoneActivity.showResult(string, callback);

                } else {
                    String codeString = ResponseCode.getCodeString(bindPhoneActivity, commonResponse.getErrorCode());
                    int flags2 = BindPhoneActivity.FLAGS;
                    bindPhoneActivity.showResult(codeString, null);

                }
                return;
            default: {
                EditEmailActivity editEmailActivity = (EditEmailActivity) this.target;
                if (commonResponse.getErrorCode() == 0) {
                    String string2 = editEmailActivity.getString(R.string.modification_successful);
                    MediaCallback callback2 = new MediaCallback(26, this);
                    int flags3 = EditEmailActivity.FLAGS;
                    editEmailActivity.showResult(string2, callback2);

                } else {
                    String codeString2 = ResponseCode.getCodeString(editEmailActivity, commonResponse.getErrorCode());
                    int flags4 = EditEmailActivity.FLAGS;
                    editEmailActivity.showResult(codeString2, null);

                }
            }
            break;
        }
    }

    @Override
    public final void onVolume(double volume) {
        // The volume is forwarded only when the model has a stateListener; otherwise the value is
        // dropped.
        ai.speech.AsrListener volumeListener = ((RtasrModel) this.target).stateListener;
        if (volumeListener != null) {
            volumeListener.onResult(volume);
        }
    }

    @Override
    public final void onStop() {
        ((RtasrModel) this.target).finish();
    }

    /** The text a name dialog confirmed (as {@link #onTextConfirmed}). */
    @Override
    public final void onInput(String text) {
        onTextConfirmed(text);
    }

    /**
     * kind and target must agree with the casts made in the branches that this kind selects.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wraps the first {@code length} bytes of {@code bytes} as a big-endian buffer.
     */
    public MultiCallback(int length, byte[] bytes) {
        // This constructor fixes kind 15 and stores a buffer whose limit is length. For example,
        // 10 bytes with length 4 leave positions 0 to 3 readable. A length below 0 or above
        // bytes.length makes limit throw IllegalArgumentException.
        this.kind = 15;
        // The cast to Buffer calls limit through the Buffer type rather than the covariant
        // ByteBuffer override added in Java 9, so the call also resolves on older runtimes.
        this.target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(length);
    }
}
