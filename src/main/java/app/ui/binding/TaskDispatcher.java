/*
 * Works as one callback object for many unrelated flows, choosing its behaviour by the integer
 * kind, while payload and extra carry the context each kind needs. Callers must use the
 * constructor and field contents that the chosen branch casts to. Permission results become
 * onPositive or onNegative, dialog confirmations go to onConfirm, and profile-update results go to
 * onSuccess or onError, each switching on kind. Speech events are forwarded to a listener in
 * payload, and HTTP callbacks stream a download into the File in extra. setListener builds a
 * linked task chain, and createPermissionRequest sorts permissions into normal and special sets.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.compat.PermissionCallback;
import app.core.DatabaseRepository;
import app.core.RecordRepository;
import app.core.ResultCallback;
import app.devices.DeviceListFragment;
import app.dialog.DialogListener;
import app.dialog2.ConfirmCallback;
import app.feedback.MediaCallback;
import app.feedback.UserInfoCallback;
import app.camera2.CallbackAdapter;
import app.ui.handlers.UserInfoListener;
import app.user.UserCallback;
import app.work.ChainTask;
import app.work.PermissionTask2;

import aichat.AudioRecordCallback;
import aichat.AudioRecordViewModel;

import ai.speech.SpeechListener;
import jd.UserInfoBinding;
import permission.ChatItemBinding;
import common.StringUtils;
import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;
import http.HttpResponseBody;
import logging.Logger;
import permission.PermissionFragment;
import special.SpecialPermissions;
import java.io.InputStream;
import utils.AnalyticsManager;
import androidx.viewbinding.ViewBinding;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.RecordListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class TaskDispatcher
        implements ViewBinding,
                   DialogListener,
                   UserCallback,
                   PermissionCallback,
                   ResultCallback,
                   ConfirmCallback,
                   aichat.UserCallback,
                   HttpCallback,
                   SpeechListener {

    /**
     * Fixed at construction and read by every switch; kinds not matched by a case fall to that
     * method's default branch, so one value can mean different things in different methods.
     */
    public final int kind;

    /**
     * Main context slot, cast to a different type by each method: a FragmentActivity for
     * permission requests, a SpeechListener or MediaCallback for forwarding, a summary String, a
     * confirm target, or the chain head in setListener.
     */
    public Object payload;

    /**
     * Second context slot, usually the object the result is delivered to (a fragment, activity,
     * repository or callback holder), the download target File, or the chain tail in setListener.
     */
    public Object extra;

    /**
     * Sets only kind; payload and extra stay null and the second argument is not used.
     */
    public TaskDispatcher(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Kind 11, for permission requests: after the activity is checked against null it becomes
     * payload, which createPermissionRequest prefers over extra.
     */
    public TaskDispatcher(FragmentActivity baseActivity) {
        this.kind = 11;
        StringUtils.checkParameterNotNull(baseActivity, "activity");
        this.payload = baseActivity;
    }

    /**
     * Fills all three fields; the next constructor takes the same values with extra and payload in
     * swapped argument order, so callers must match the order or the two slots are swapped.
     */
    public TaskDispatcher(Object payload, int kind, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    public TaskDispatcher(Object extra, Object payload, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Kind 10 gets an empty LinkedList in payload and a fresh Object in extra; every other kind
     * stores the shared controller from getInstance() in payload and leaves extra null.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
        if (kind != 10) {
            // Kind 20, the image loader's grouped map: see TaskDispatcherLeftOut.java (left out).
            this.payload = RCSPController.getInstance();
            return;
        }
        this.payload = new LinkedList();
        this.extra = new Object();
    }

    @Override
    public final void onResult(Object entity) {
        // The cast requires the delivered value to be a RecordInfoEntity, and extra must hold the
        // DatabaseRepository whose DAO does the insert.
        RecordInfoEntity recordInfoEntity = (RecordInfoEntity) entity;
        // The summary comes from payload and must be set before insert so that it is part of the
        // stored row.
        recordInfoEntity.summaryData = (String) this.payload;
        ((DatabaseRepository) this.extra).database.recordInfoDao()
                .insert(recordInfoEntity);
    }

    /**
     * Cancelling needs no action for any kind.
     */
    @Override
    public final void onCancel() {
    }

    /** The request failed (app.user.UserCallback): the same as onError. */
    @Override
    public final void onError2() {
        onError();
    }

    @Override
    public final void onError() {
        // Kind 5 shows a failure dialog on the settings-screen UserInfoActivity, where false marks
        // failure; every other kind shows a tip on the AI-side UserInfoActivity. Both take the
        // activity from the callback holder in extra.
        int type = this.kind;
        switch (type) {
            case 5:
                UserInfoActivity userInfoActivity = ((UserInfoCallback)this.extra).activity;
                String string = userInfoActivity.getString(R.string.modification_failed);
                int noValue = UserInfoActivity.NO_VALUE;
                userInfoActivity.showResultDialog(false, string, null);
                return;
            default:
                com.selviro.ai.ui.UserInfoActivity aiUserInfoActivity = ((UserInfoListener)this.extra).activity;
                String aiMessage = aiUserInfoActivity.getString(R.string.modification_failed);
                aiUserInfoActivity.showTip(aiMessage, null);
                return;
        }
    }

    /** The permission request was refused (PermissionCallback): handled as the explanation's no. */
    @Override
    public final void onDenied() {
        onNegative();
    }

    /** Every permission was granted (PermissionCallback): handled as the explanation's yes. */
    @Override
    public final void onGranted() {
        onPositive();
    }

    public final void onNegative() {
        // Kind 7 does nothing here; any other kind expects a PermissionFragment in extra and tells
        // it the request was denied.
        int type = this.kind;
        switch (type) {
            case 7:
                // The picture selector's permission step: see TaskDispatcherLeftOut.java (left out).
                return;
            default:
                PermissionFragment permissionFragment = (PermissionFragment) this.extra;
                int requestCode = PermissionFragment.REQUEST_CODE;
                permissionFragment.onPermissionDenied();
                return;
        }
    }

    @Override
    public final void onConfirm() {
        // Handles the yes of a confirmation dialog; each branch casts payload and extra to its own
        // types, so a dispatcher built for another kind would fail with a ClassCastException here.
        int type = this.kind;
        switch (type) {
            // Kind 3: payload is the device identifier string, disconnected through the fragment's
            // view model.
            case 3:
                ((DeviceListFragment) this.extra).viewModel.disconnect((String) this.payload);
                return;
            // Kind 4: the permission string in payload is added only if it is non-null and not
            // already listed, so the list gets no duplicates; the request then starts with a
            // callback built from 19 and this object.
            case 4:
                UserInfoActivity userInfoActivity = ((UserInfoCallback) this.extra).activity;
                ChatItemBinding chatItemBinding = new ChatItemBinding(userInfoActivity);
                String permission = (String) this.payload;
                if (permission != null
                        && !((List)chatItemBinding.permissions).contains(permission)) {
                    ((List)chatItemBinding.permissions).add(permission);
                }
                chatItemBinding.request(new com.jieli.bluetooth.impl.c_2(19, this));
                return;
            // Kind 14: the camera hint is shown first, then a new kind-11 dispatcher on the same
            // activity requests the camera permission, and the Intent from payload goes to the
            // callback adapter together with 13.
            case 14:
                AIHomeActivity homeActivity = (AIHomeActivity) this.extra;
                AIHomeActivity.showPermissionHint(homeActivity,
                        homeActivity.getString(R.string.camera_permission_prompt));
                AIHomeActivity mainActivity = (AIHomeActivity) this.extra;
                PermissionTask2 permissionTask = new TaskDispatcher(mainActivity).permissionRequestFor("android.permission.CAMERA");
                Intent intent = (Intent) this.payload;
                permissionTask.request(new CallbackAdapter(this, 13, intent));
                return;
            default:
                // Default: deletes the record whose list item is in payload, by its id, through
                // the shared repository; an AudioRecordCallback built from the view model and 2
                // receives the outcome.
                AudioRecordViewModel viewModel = ((RecordListActivity)this.extra).viewModel;
                long recordId = ((AudioRecordListItem)this.payload).getId();
                // Calling getClass on the view model makes a null one fail here, before any delete
                // is queued.
                viewModel.getClass();
                ExecutorService executorService = DatabaseRepository.executor;
                RecordRepository.INSTANCE.deleteRecord(recordId, new AudioRecordCallback(viewModel, 2));
                return;
        }
    }

    public final void onPositive() {
        // Kind 7 does nothing; otherwise payload must be the String array of permissions, which
        // the PermissionFragment in extra then requests.
        int type = this.kind;
        switch (type) {
            case 7:
                // The picture selector's permission step: see TaskDispatcherLeftOut.java (left out).
                return;
            default:
                ((PermissionFragment) this.extra).startRequest((String[]) this.payload);
                return;
        }
    }

    /**
     * True when extra is non-null; extra must be a Boolean or null, or the cast throws.
     */
    public final boolean hasExtra() {
        return ((Boolean) this.extra) != null;
    }

    /**
     * Like onResult(String), onStart and onImportFailed, this hands the event unchanged to the
     * SpeechListener in payload.
     */
    @Override
    public final void onComplete() {
        ((SpeechListener) this.payload).onComplete();
    }

    @Override
    public final View getRoot() {
        // Every kind returns the ConstraintLayout in payload, so use as a ViewBinding needs that
        // layout stored there.
        int type = this.kind;
        switch (type) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    @Override
    public final void onResult(String text) {
        ((SpeechListener) this.payload).onResult(text);
    }

    public final void setListener(ChainTask taskListener) {
        // The first task becomes the head; every new task is linked after the current tail.
        if (((ChainTask)this.payload) == null) {
            this.payload = taskListener;
        }
        // Example: adding A then B leaves payload as A, A.next as B and extra as B; on the first
        // call extra is null, so nothing is linked.
        ChainTask chainTask = (ChainTask)this.extra;
        if (chainTask != null) {
            chainTask.next = taskListener;
        }
        this.extra = taskListener;
    }

    public final ConstraintLayout getRootLayout() {
        int type = this.kind;
        switch (type) {
            case 0:
                return (ConstraintLayout) this.payload;
            default:
                return (ConstraintLayout) this.payload;
        }
    }

    public final void showUpdateResult() {
        // Runs after a successful update. Kind 5 shows a success dialog and puts the new nickname
        // from payload into the nickname row; other kinds show a tip and write the same string
        // into both the nickname text and its title.
        int type = this.kind;
        switch (type) {
            case 5:
                UserInfoActivity userInfoActivity = ((UserInfoCallback)this.extra).activity;
                String string = userInfoActivity.getString(R.string.modification_successful);
                int noValue = UserInfoActivity.NO_VALUE;
                userInfoActivity.showResultDialog(true, string, null);
                String value = (String)
                this.payload;
                ((ActivityUserInfoBinding) ((UserInfoCallback)this.extra).activity.binding).nicknameItem.setRightText(value);
                return;
            default:
                com.selviro.ai.ui.UserInfoActivity aiUserInfoActivity = ((UserInfoListener)this.extra).activity;
                String aiMessage = aiUserInfoActivity.getString(R.string.modification_successful);
                aiUserInfoActivity.showTip(aiMessage, null);
                String valueText = (String)
                this.payload;
                ((UserInfoBinding) ((UserInfoListener)this.extra).activity.binding).tvNickname.setText(valueText);
                String headerText = (String)
                this.payload;
                ((UserInfoBinding) ((UserInfoListener)this.extra).activity.binding).tvNicknameTitle.setText(headerText);
                return;
        }
    }

    public final PermissionTask2 createPermissionRequest(List<String> permissions) {
        // Payload must be a FragmentActivity or, when it is null, extra must be a Fragment; the
        // target SDK is read from whichever is present.
        StringUtils.checkParameterNotNull(permissions, "permissions");
        // LinkedHashSet keeps the caller's order and drops duplicates within each group.
        LinkedHashSet<String> normalPermissions = new LinkedHashSet();
        LinkedHashSet<String> specialPermissions = new LinkedHashSet();
        int sdkInt = Build.VERSION.SDK_INT;
        int targetSdkVersion = 0;
        if (((FragmentActivity) this.payload) != null) {
            FragmentActivity fragmentActivity = (FragmentActivity) this.payload;
            StringUtils.checkNotNull((Object) fragmentActivity);
            targetSdkVersion = fragmentActivity.getApplicationInfo().targetSdkVersion;
        } else {
            Fragment fragment = (Fragment)this.extra;
            StringUtils.checkNotNull(fragment);
            targetSdkVersion = fragment.requireContext().getApplicationInfo().targetSdkVersion;
        }
        // A permission found in SpecialPermissions.ALL goes to the special set; anything else is
        // requested normally.
        for (String permission : permissions) {
            if (SpecialPermissions.ALL.contains(permission)) {
                specialPermissions.add(permission);
            } else {
                normalPermissions.add(permission);
            }
        }
        // On these versions background location and notifications are requested like normal permissions.
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") && (sdkInt == 29 || sdkInt == 30 && targetSdkVersion < 30)) {
            // The test reads as sdk 29, or sdk 30 with target below 30. Example: device 30 with
            // target 29 moves background location to the normal set; device 30 with target 30, or
            // device 31, keeps it special.
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        // Both the device and the target SDK must be 33 or higher; device 34 with target 32 keeps
        // notifications special.
        if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS") && sdkInt >= 33 && targetSdkVersion >= 33) {
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS");
            normalPermissions.add("android.permission.POST_NOTIFICATIONS");
        }
        // The activity and fragment are passed on as stored, so one of them may be null.
        return new PermissionTask2((FragmentActivity) this.payload, (Fragment)this.extra, normalPermissions, specialPermissions);
    }

    @Override
    public final void onFailure(HttpCall call, IOException e) {
        // Connection-level failure: the error is logged and the MediaCallback in payload is told
        // the download failed; no file is opened.
        Logger.error("DownloadUtil", "saveNetworkFile error = " + e.getMessage());
        ((MediaCallback) this.payload).onDrawFailure();
    }

    // Streams the response body into the target file and reports the progress in percent.
    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        InputStream input = null;
        FileOutputStream fileOutputStream = null;

        try {
            try {
                // An unsuccessful response is reported as a failure before any stream or file is
                // opened, so nothing needs closing.
                if (!response.isSuccessful()) {
                    Logger.error("DownloadUtil", "Unexpected code " + response);
                    ((MediaCallback) this.payload).onDrawFailure();
                    return;
                }
                HttpResponseBody body = response.body;
                // The loop treats -1 as an unknown length: no progress is reported, and finish is
                // signalled after the loop instead.
                long contentLength = body.contentLength();
                input = body.source().inputStream();
                fileOutputStream = new FileOutputStream((File) this.extra);
                // Copies in 1024-byte chunks, writing only the bytes each read returned.
                byte[] buffer = new byte[1024];
                long downloaded = 0;
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                    downloaded += (long) read;
                    // Example: with contentLength 2048, the first 1024-byte read reports
                    // 100*1024/2048 = 50, and the second reports 100, which also fires
                    // onDrawFinish with the file from extra.
                    if (contentLength != -1) {
                        ((MediaCallback) this.payload).onDrawProgress((int) ((100 * downloaded) / contentLength));
                    }
                    if (((int) ((100 * downloaded) / contentLength)) == 100) {
                        ((MediaCallback) this.payload).onDrawFinish((File) this.extra);
                    }
                }
                // Unknown-length downloads signal finish once, after the stream ends.
                if (contentLength == -1) {
                    ((MediaCallback) this.payload).onDrawFinish((File) this.extra);
                }
                // On the success path each stream is closed in its own try, so a failing close is
                // only logged and the other still closes.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        Logger.error("DownloadUtil", "os.close error = " + e.getMessage());
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e2) {
                        Logger.error("DownloadUtil", "is.close error = " + e2.getMessage());
                    }
                }
                // The final size is read back from the file after both streams are closed.
                Logger.info("DownloadUtil", "download file size = " + ((File) this.extra).length());
            } catch (IOException ioException) {
                // A read or write error is reported as a failure, and both opened streams are
                // closed before returning.
                Logger.error("DownloadUtil", "saveNetworkFile error = " + ioException.getMessage());
                ((MediaCallback) this.payload).onDrawFailure();
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException closeException) {
                        Logger.error("DownloadUtil", "os.close error = " + closeException.getMessage());
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException closeException) {
                        Logger.error("DownloadUtil", "is.close error = " + closeException.getMessage());
                    }
                }
                return;
            }
        } catch (Throwable throwable) {
            // Any other throwable still closes both streams and is then rethrown to the caller.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeException) {
                    Logger.error("DownloadUtil", "os.close error = " + closeException.getMessage());
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException closeException) {
                    Logger.error("DownloadUtil", "is.close error = " + closeException.getMessage());
                }
            }
            throw throwable;
        }
    }

    @Override
    public final void onStart() {
        ((SpeechListener) this.payload).onStart();
    }

    @Override
    public final void onImportFailed(String message) {
        ((SpeechListener) this.payload).onImportFailed(message);
    }

    @Override
    public final void onSuccess(Object response) {
        // The Boolean result is not inspected; every kind continues with showUpdateResult, which
        // branches on kind itself.
        int type = this.kind;
        switch (type) {
            case 5:
                Boolean updated = (Boolean) response;
                showUpdateResult();
                break;
            default:
                Boolean aiUpdated = (Boolean) response;
                showUpdateResult();
                break;
        }
    }

    /**
     * Varargs helper: copies the array into a list and delegates to createPermissionRequest;
     * onConfirm's kind 14 uses it with the camera permission.
     */
    public final PermissionTask2 permissionRequestFor(String... permissions) {
        return createPermissionRequest(AnalyticsManager.asList(Arrays.copyOf(permissions, permissions.length)));
    }

    @Override
    public final String toString() {
        // Every kind uses the default Object string.
        int type = this.kind;
        switch (type) {
            case 20:
                // The image loader's grouped map: see TaskDispatcherLeftOut.java (left out).
                return super.toString();
            default:
                return super.toString();
        }
    }
}
