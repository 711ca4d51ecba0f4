package app.camera2;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import ai.speech.RtasrDispatcher;
import ai.speech.RtasrResultCallback;
import ai.speech.TranslateListener;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.FragmentManager;
import app.callback2.MultiTypeDispatcher;
import app.device.ui.MultiCallback;
import app.dialog2.PermissionDialog;
import app.feedback.FeedbackSource;
import app.thread.SharedManager;
import app.ui.binding.TaskDispatcher;
import app.ui.handlers.ActionCallback2;
import app.ui.handlers.DataEventHandler;
import app.user.LinearItemBinding;
import base.Checks;
import capture.StillCaptureTarget;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.device.DeviceAddActivity;
import com.belnovel.audio.ui.device.ProductInfoListActivity;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.TranslateData;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.WebActivity;
import common.StringUtils;
import completer.Completer;
import completer.Resolver;
import core.CameraCore;
import core.SurfaceRequest;
import dialog.DialogResultListener;
import drm.ToastUtils;
import executor.CameraExecutors;
import executor.DirectExecutor;
import futureimpl.CallbackListener;
import futureimpl.FutureChain;
import holder.ModelHolder;
import id.PermissionBinding;
import init.InitRunnable;
import loader.ReadyCallback;
import loader.ReadyHandler;
import permission.PermissionListener;
import preview.ResultConsumer;
import preview.TextureViewImpl;
import request.CallbackRequest;
import signal.CancelListener;
import task.WebTask;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One adapter serves several callback interfaces. The kind field picks the branch, and owner and
 * data must hold the types that branch casts them to, or a ClassCastException is thrown.
 */
public final class CallbackAdapter implements Resolver, CancelListener, ReadyHandler, DialogResultListener, TranslateListener, PermissionListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public CallbackAdapter(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Starts the work tied to the given completer and returns a label for it. Kinds 0 and 2 to 5
     * have their own branches; any other kind, including 1, is treated as a texture view being
     * given a surface.
     */
    @Override // completer.Resolver
    public final String describeTask(Completer completer) {
        switch (this.kind) {
            case 0:
                CaptureTaskGroup task = (CaptureTaskGroup) this.owner;
                StillCaptureTarget target = (StillCaptureTarget) this.data;
                task.getClass();
                target.submit(new StillCaptureCallback(task, completer));
                return "submitStillCapture";
            case 2:
                CameraCore camera = (CameraCore) this.owner;
                Context context = (Context) this.data;
                Executor executor = camera.executor;
                // The time is read before the runnable is queued, so the init task gets the
                // request time rather than the time the executor reached it.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new InitRunnable(camera, context, executor, completer, elapsedRealtime, 1));
                return "CameraX initInternal";
            case 3:
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.owner;
                ((AtomicReference) this.data).set(completer);
                // The hash code lets the label tell surface requests apart.
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            case 4:
                PermissionBinding permissionBinding = (PermissionBinding) this.owner;
                androidx.appcompat.app.g_2 request = (androidx.appcompat.app.g_2) this.data;
                ((Executor) permissionBinding.executor).execute(new TaskRunnable(permissionBinding, request, completer, 5));
                return "InternalImageProcessor#process " + request.hashCode();
            case 5:
                ProcessCameraProvider provider = (ProcessCameraProvider) this.owner;
                CameraCore cameraCore = (CameraCore) this.data;
                // The chain is built and its listener attached while holding the provider's lock.
                synchronized (provider.a_5) {
                    FutureChain chain = FutureChain.from(provider.c).transform(new com.jieli.bluetooth.impl.c_2(2, cameraCore), CameraExecutors.directExecutor());
                    SharedManager sharedManager = new SharedManager(provider, completer, cameraCore, 3);
                    DirectExecutor directExecutor = CameraExecutors.directExecutor();
                    chain.addListener(new CallbackListener(chain, sharedManager), directExecutor);
                }
                return "ProcessCameraProvider-initializeCameraX";
            default:
                TextureViewImpl textureView = (TextureViewImpl) this.owner;
                Surface surface = (Surface) this.data;
                com.bumptech.glide.f_2.l("TextureViewImpl", "Surface set on Preview.");
                // With the direct executor, the result consumer runs on whichever thread finishes
                // with the surface.
                textureView.surfaceRequest.provideSurface(surface, CameraExecutors.directExecutor(), new ResultConsumer(1, completer));
                return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]";
        }
    }

    /**
     * Only a non-null result updates the data; a null result leaves rtasrData unchanged. Kind 10
     * then delivers the updated data to the callback's receiver.
     */
    @Override // ai.speech.TranslateListener
    public final void onResult(Object result) {
        int kind = this.kind;
        Object data = this.data;
        Object owner = this.owner;
        switch (kind) {
            case 10: {
                RtasrResultCallback callback = (RtasrResultCallback) owner;
                RTASRData rtasrData = (RTASRData) data;
                TranslateData translateData = (TranslateData) result;
                if (translateData != null) {
                    // Both states are set before the text and before delivery, so the receiver
                    // sees them together with the output text.
                    rtasrData.setDataState(0);
                    rtasrData.setTranState(2);
                    rtasrData.setTransData(translateData.getOutText());
                    RtasrDispatcher.deliver(callback.receiver, rtasrData);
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

    @Override // signal.CancelListener
    public final void onAnimatorCancel() {
        Animator animator = (Animator) this.owner;
        androidx.fragment.app.k1_2 operation = (androidx.fragment.app.k1_2) this.data;
        StringUtils.checkParameter(operation, "$operation");
        animator.end();
        // Level 2 is Log.VERBOSE, which matches the Log.v call below.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    /**
     * Each branch first dismisses its dialog if it is still added, then acts only when confirmed;
     * declining just dismisses. The default kind handles the web page case.
     */
    @Override // dialog.DialogResultListener
    public final void onDialogResult(boolean confirmed) {
        int kind = this.kind;
        Object arg = this.data;
        Object target = this.owner;
        switch (kind) {
            case 12:
                MultiTypeDispatcher multiTypeDispatcher = (MultiTypeDispatcher) target;
                AIChatListItem item = (AIChatListItem) arg;
                PermissionDialog permissionDialog = ((AIDrawActivity) ((MultiCallback) multiTypeDispatcher.second).target).permissionDialog;
                // Dismissal is only attempted while the dialog is added; a dialog already removed
                // is left alone.
                if (permissionDialog.isAdded()) {
                    permissionDialog.i(false, false);
                }
                if (confirmed) {
                    AIDrawActivity activity = (AIDrawActivity) ((MultiCallback) multiTypeDispatcher.second).target;
                    activity.getClass();
                    ToastUtils.saveImage(activity, new File(item.getFilePath()));
                    com.bumptech.glide.e_2.w0(activity, activity.getString(R.string.image_save_success_tip));
                    return;
                }
                return;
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
                    WebTask webTask = new WebTask(webActivity, str, dataEventHandler);
                    // The task takes no execute parameters; the string and handler reach it
                    // through the constructor.
                    Void[] voidArr = new Void[0];
                    webTask.execute(voidArr);
                    return;
                }
                return;
        }
    }

    /**
     * Only a grant opens the device-add screen; a denial does nothing.
     */
    @Override // permission.PermissionListener
    public final void onPickerResult(boolean granted) {
        Object owner = this.owner;
        FeedbackSource feedbackSource = (FeedbackSource) this.data;
        if (granted) {
            ProductInfoListActivity productInfoListActivity = (ProductInfoListActivity) ((LinearItemBinding) owner).host;
            int pid = feedbackSource.getProductId();
            int defaultIndex = ProductInfoListActivity.DEFAULT_INDEX;
            productInfoListActivity.getClass();
            Intent intent = new Intent(productInfoListActivity, DeviceAddActivity.class);
            // The product id travels as the "filter_pid" extra, and request code 1 identifies this
            // launch when the result comes back.
            intent.putExtra("filter_pid", pid);
            productInfoListActivity.startActivityForResult(intent, 1);
        }
    }

    @Override // loader.ReadyHandler
    public final void onReady(Object obj, ReadyCallback callback) {
        ModelHolder holder = (ModelHolder) this.owner;
        Checks.ensure(obj);
        new CallbackRequest(callback, holder.model);
        throw null;
    }
}
