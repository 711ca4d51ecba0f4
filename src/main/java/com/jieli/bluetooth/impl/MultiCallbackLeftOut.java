/*
 * Acts as a callback in three roles, and kind picks the branch in each. apply chains an
 * asynchronous capture step onto a previous result, analyze takes frames from an image source, and
 * showPicker opens an item picker for the feedback screen. Each branch casts target to its own
 * type, so the kind given to the constructor must match both the target and the role the object is
 * used in.
 */
package com.jieli.bluetooth.impl;

import android.content.Context;
import app.callback2.MultiTypeDispatcher;
import app.camera.analysis.ImageCallback;
import app.camera.analysis.ImageSource;
import app.camera.core.CaptureError;
import app.camera.core.FrameBuffer;
import app.camera.core.ImageProxy;
import app.camera.core.SessionHolder;
import app.camera2.CaptureController;
import app.camera2.CaptureRequest;
import app.camera2.CaptureSets;
import app.camera2.CaptureTask;
import app.camera2.ResultMapper;
import app.camera2.ZslController;
import app.dialog.picker.DialogPickerBinding;
import app.future.FutureResult;
import app.future.FutureUtils;
import app.picker.PickerBuilder;
import app.thread.SharedManager;
import com.belnovel.audio.ui.setting.FeedbackActivity;
import java.util.ArrayList;
import java.util.Set;

/**
 * Members of MultiCallback that are a library's own internal code (CameraX's capture futures and
 * image analysis) or that nothing constructs any more (the feedback picture compressor, now
 * image.ImageLoaders.compressEngine), calling types the served libraries lack. Moved here
 * unchanged; this file stays out of the build.
 */
final class MultiCallbackLeftOut {
    /**
     * apply and analyze both use the values 0 and 1, each with a different target type, and send
     * every other value to their default branch.
     */
    public final int kind;
    public final Object target;

    MultiCallbackLeftOut(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public FutureResult apply(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CaptureTask captureTask = (CaptureTask) target;
                Boolean bool = (Boolean) value;
                captureTask.getClass();
                // Only Boolean.TRUE submits a capture request with the task's own timeout and
                // returns that request's future. False or null returns an already completed future
                // holding null.
                if (Boolean.TRUE.equals(bool)) {
                    long timeout = captureTask.timeout;
                    ResultMapper resultMapper = new ResultMapper(1);
                    Set set = CaptureSets.states;
                    CaptureRequest captureRequest = new CaptureRequest(timeout, resultMapper);
                    captureTask.queue.submit(captureRequest);
                    return captureRequest.future;
                } else {
                    return FutureUtils.immediateFuture(null);
                }
            case 1:
                CaptureController captureController = (CaptureController) target;
                Void unusedResult = (Void) value;
                int retries = CaptureController.retries;
                captureController.getClass();
                // The incoming value is ignored. A request is always submitted, using the timeout
                // shared by the CaptureController class, not one stored on the instance.
                ResultMapper resultMapper2 = new ResultMapper(4);
                long controllerTimeout = CaptureController.timeout;
                Set set2 = CaptureSets.states;
                CaptureRequest captureRequest2 = new CaptureRequest(controllerTimeout, resultMapper2);
                captureController.queue.submit(captureRequest2);
                return captureRequest2.future;
            default:
                // Returns the holder's existing future unchanged, so the chain waits on it and the
                // incoming value is dropped.
                SessionHolder sessionHolder = (SessionHolder) target;
                Void previousResult = (Void) value;
                androidx.camera.lifecycle.c_2 lifecycleInstance = androidx.camera.lifecycle.c_2.f;
                return sessionHolder.future;
        }
    }

    @Override
    public void analyze(ImageSource image) {
        switch (this.kind) {
            case 0:
                ZslController zslController = (ZslController) this.target;
                zslController.getClass();
                try {
                    ImageProxy acquireLatestImage = image.acquireLatestImage();
                    // A null image is dropped without notice. Only an IllegalStateException is
                    // logged, under the "ZslControlImpl" tag.
                    if (acquireLatestImage != null) {
                        zslController.callback.onImage(acquireLatestImage);
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    com.bumptech.glide.f_2.n("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                    return;
                }
            case 1:
                FrameBuffer frameBuffer = (FrameBuffer) this.target;
                // The count is raised under the buffer's lock, but enqueue runs after the lock is
                // released.
                synchronized (frameBuffer.lock) {
                    frameBuffer.count++;
                }
                frameBuffer.enqueue(image);
                return;
            default:
                DialogPickerBinding dialogPickerBinding = (DialogPickerBinding) this.target;
                dialogPickerBinding.getClass();
                try {
                    ImageProxy acquireLatestImage2 = image.acquireLatestImage();
                    // A null image and an IllegalStateException are both reported as a
                    // CaptureError with code 2 and the same message. Only the exception path
                    // attaches a cause.
                    if (acquireLatestImage2 != null) {
                        dialogPickerBinding.onImage(acquireLatestImage2);
                        return;
                    } else {
                        dialogPickerBinding.onError(new CaptureError(2, "Failed to acquire latest image", null));
                        return;
                    }
                } catch (IllegalStateException e) {
                    dialogPickerBinding.onError(new CaptureError(2, "Failed to acquire latest image", e));
                    return;
                }
        }
    }

    @Override
    public void showPicker(Context context, ArrayList items, SharedManager sharedManager) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
        // getClass() throws a NullPointerException when the target is null, before any picker is
        // built.
        feedbackActivity.getClass();
        PickerBuilder pickerBuilder = new PickerBuilder(context);
        pickerBuilder.setItems(items);
        // At most 100 items can be picked. The choice goes to a MultiTypeDispatcher of kind 5,
        // which holds the feedback screen and the shared manager.
        pickerBuilder.maxCount = 100;
        pickerBuilder.callback = new MultiTypeDispatcher(feedbackActivity, sharedManager, 5);
        pickerBuilder.show();
    }
}
