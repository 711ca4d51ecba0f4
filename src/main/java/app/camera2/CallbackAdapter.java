/*
 * Routes callbacks from three listener interfaces through a single object, using the int kind
 * fixed at construction to pick the branch and casting owner and data to the types that branch
 * expects. onResult handles a translation result for a real-time speech entry. onDialogResult
 * handles a confirm dialog: every branch first closes its dialog, then acts only on confirmation.
 * onPickerResult opens the device-add screen for kinds below 12 and hands kinds 12 and above to
 * onDialogResult, so one instance can serve as both permission and dialog listener.
 */
package app.camera2;

import android.content.Intent;

import ai.speech.RtasrModel;
import ai.speech.RtasrResultCallback;
import ai.speech.TranslateListener;
import app.callback2.MultiTypeDispatcher;
import app.device.ui.MultiCallback;
import app.dialog2.PermissionDialog;
import product.FeedbackSource;
import app.thread.SharedManager;
import app.ui.binding.TaskDispatcher;
import app.ui.handlers.ActionCallback2;
import app.ui.handlers.DataEventHandler;
import app.helper.LinearItemBinding;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.device.DeviceAddActivity;
import com.belnovel.audio.ui.device.ProductInfoListActivity;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.TranslateData;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.WebActivity;
import dialog.DialogResultListener;
import drm.ToastUtils;
import permission.PermissionListener;
import app.task.SaveImageTask;

import java.io.File;

public final class CallbackAdapter implements DialogResultListener, TranslateListener, PermissionListener {
    /**
     * Branch selector read by every callback: 10 in onResult, 12, 13 and 14 with a default in
     * onDialogResult, and below 12 versus 12 and above in onPickerResult.
     */
    public final int kind;
    /**
     * Context object cast to a different type in each branch, such as RtasrResultCallback for kind
     * 10 or TaskDispatcher for kind 13; pairing it with the wrong kind fails with
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Per-call payload whose type also depends on kind: an RTASRData entry, an AIChatListItem, an
     * Intent, an ActionCallback2, a String or a FeedbackSource.
     */
    public final Object data;

    public CallbackAdapter(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    // describeTask (CameraX's capture, init, surface and provider futures): moved to CallbackAdapterLeftOut.java

    @Override // ai.speech.TranslateListener
    public final void onResult(Object result) {
        int kind = this.kind;
        Object data = this.data;
        Object owner = this.owner;
        switch (kind) {
            // Kind 10: the owner's model is told about the entry once its translation fields are
            // filled.
            case 10: {
                RtasrResultCallback callback = (RtasrResultCallback) owner;
                RTASRData rtasrData = (RTASRData) data;
                TranslateData translateData = (TranslateData) result;
                // A null result leaves the entry unchanged and sends no notification.
                if (translateData != null) {
                    // Both states and the translated text are set before notifyData, so the model
                    // receives the finished entry.
                    rtasrData.setDataState(0);
                    rtasrData.setTranState(2);
                    rtasrData.setTransData(translateData.getOutText());
                    RtasrModel.notifyData(callback.model, rtasrData);
                }
                return;
            }
            default: {
                RTASRData rtasrData = (RTASRData) data;
                TranslateData translateData = (TranslateData) result;
                if (translateData != null) {
                    rtasrData.setDataState(0);
                    rtasrData.setTranState(2);
                    rtasrData.setTransData(translateData.getOutText());
                    throw null;
                }
                return;
            }
        }
    }

    // onAnimatorCancel (FragmentManager's animator cancel): moved to CallbackAdapterLeftOut.java

    @Override // dialog.DialogResultListener
    public final void onDialogResult(boolean confirmed) {
        int kind = this.kind;
        Object arg = this.data;
        Object target = this.owner;
        // In each branch the dialog is closed whether or not the user confirmed, and the follow-up
        // runs only when confirmed is true.
        switch (kind) {
            case 12:
                MultiTypeDispatcher multiTypeDispatcher = (MultiTypeDispatcher) target;
                AIChatListItem item = (AIChatListItem) arg;
                PermissionDialog permissionDialog = ((AIDrawActivity) ((MultiCallback) multiTypeDispatcher.second).target).permissionDialog;
                // The dialog is closed only while it is still added to its host.
                if (permissionDialog.isAdded()) {
                    permissionDialog.i(false, false);
                }
                if (confirmed) {
                    AIDrawActivity activity = (AIDrawActivity) ((MultiCallback) multiTypeDispatcher.second).target;
                    activity.getClass();
                    // Writes the file at the item's path, then shows the success tip; nothing
                    // returned by saveImage is checked before the tip appears.
                    ToastUtils.saveImage(activity, new File(item.getFilePath()));
                    com.bumptech.glide.e_2.w0(activity, activity.getString(R.string.image_save_success_tip));
                    return;
                }
                return;
            // Kind 13: the captured Intent is passed to the home activity's launcher on
            // confirmation.
            case 13:
                TaskDispatcher taskDispatcher = (TaskDispatcher) target;
                Intent intent = (Intent) arg;
                PermissionDialog permissionDialog2 = ((AIHomeActivity) taskDispatcher.extra).permissionHintDialog;
                if (permissionDialog2.isAdded()) {
                    permissionDialog2.i(false, false);
                }
                if (confirmed) {
                    ((AIHomeActivity) taskDispatcher.extra).activityLauncher.launch(intent);
                    return;
                }
                return;
            // Kind 14: the captured action runs on confirmation; on denial it is dropped.
            case 14:
                SharedManager sharedManager = (SharedManager) target;
                ActionCallback2 actionCallback2 = (ActionCallback2) arg;
                PermissionDialog permissionDialog3 = ((AIHomeActivity) sharedManager.first).permissionHintDialog;
                if (permissionDialog3.isAdded()) {
                    permissionDialog3.i(false, false);
                }
                if (confirmed) {
                    actionCallback2.perform();
                    return;
                }
                return;
            // Every other kind: the string payload goes to a SaveImageTask that reports through a
            // DataEventHandler of kind 6 bound to the same WebActivity.
            default:
                MultiTypeDispatcher multiTypeDispatcher2 = (MultiTypeDispatcher) target;
                String str = (String) arg;
                PermissionDialog permissionDialog4 = ((WebActivity) multiTypeDispatcher2.second).backHandler;
                if (permissionDialog4.isAdded()) {
                    permissionDialog4.i(false, false);
                }
                if (confirmed) {
                    WebActivity webActivity = (WebActivity) multiTypeDispatcher2.second;
                    webActivity.getClass();
                    DataEventHandler dataEventHandler = new DataEventHandler(6, webActivity);
                    SaveImageTask webTask = new SaveImageTask(webActivity, str, dataEventHandler);
                    Void[] voidArr = new Void[0];
                    // The task gets an empty argument array; the data it needs was already passed
                    // to its constructor.
                    webTask.execute(voidArr);
                    return;
                }
                return;
        }
    }

    /**
     * Only a grant opens the device-add screen; a denial does nothing. Kinds 12 to 15 answer
     * through onDialogResult.
     */
    @Override // permission.PermissionListener
    public final void onPickerResult(boolean granted) {
        // The grant flag becomes the confirmed flag, so for these kinds the dialog is closed even
        // on denial.
        if (kind >= 12) { onDialogResult(granted); return; }
        Object owner = this.owner;
        FeedbackSource feedbackSource = (FeedbackSource) this.data;
        if (granted) {
            ProductInfoListActivity productInfoListActivity = (ProductInfoListActivity) ((LinearItemBinding) owner).host;
            int pid = feedbackSource.getPid();
            productInfoListActivity.getClass();
            Intent intent = new Intent(productInfoListActivity, DeviceAddActivity.class);
            // The product id from the data travels as the filter_pid extra, and request code 1 is
            // the code the activity's result handler receives.
            intent.putExtra("filter_pid", pid);
            productInfoListActivity.startActivityForResult(intent, 1);
        }
    }

    // onReady (a library's loader callback): moved to CallbackAdapterLeftOut.java
}
