/*
 * A merged callback: kind picks which job describeTask does, and owner and data carry that job's
 * two inputs, cast again in each branch. Each describeTask branch hands the Completer to an
 * asynchronous step (still capture, an executor task, an atomic reference, a chain listener or a
 * surface hand-off) and returns a label naming the task. The animator-cancel and ready handlers
 * read the same pair. The fields have to be set before any call, since every cast is unchecked.
 */
package app.camera2;

import android.animation.Animator;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.FragmentManager;
import base.Checks;
import capture.StillCaptureTarget;
import common.StringUtils;
import completer.Completer;
import completer.Resolver;
import core.CameraCore;
import core.SurfaceRequest;
import executor.CameraExecutors;
import executor.DirectExecutor;
import futureimpl.CallbackListener;
import futureimpl.FutureChain;
import holder.ModelHolder;
import id.PermissionBinding;
import init.InitRunnable;
import loader.ReadyCallback;
import loader.ReadyHandler;
import preview.ResultConsumer;
import preview.TextureViewImpl;
import request.CallbackRequest;
import signal.CancelListener;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.thread.SharedManager;

/**
 * Left out of the build: the methods of {@link CallbackAdapter} that are a library's own internal
 * code (CameraX's capture, initialisation and surface futures, FragmentManager's animator cancel,
 * a loader's ready callback). They call members that the served libraries hide or lack, and no job
 * of the app uses them. The code is CallbackAdapter's, unchanged.
 */
final class CallbackAdapterLeftOut {
    /**
     * Kinds 0, 2, 3, 4 and 5 have their own branches; every other value, 1 included, falls to the
     * texture-view default.
     */
    public int kind;
    public Object owner;
    public Object data;

    /**
     * The completer is never settled here: it passes to work that finishes later, and only the
     * label string returns at once.
     */
    @Override // completer.Resolver
    public final String describeTask(Completer completer) {
        switch (this.kind) {
            case 0:
                CaptureTaskGroup task = (CaptureTaskGroup) this.owner;
                StillCaptureTarget target = (StillCaptureTarget) this.data;
                // Calling getClass on a null task throws at once, before anything is submitted.
                task.getClass();
                target.submit(new StillCaptureCallback(task, completer));
                return "submitStillCapture";
            case 2:
                CameraCore camera = (CameraCore) this.owner;
                Context context = (Context) this.data;
                Executor executor = camera.executor;
                // The time is read on the calling thread, so the runnable gets the moment of
                // submission, not the moment it starts running.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new InitRunnable(camera, context, executor, completer, elapsedRealtime, 1));
                return "CameraX initInternal";
            case 3:
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.owner;
                ((AtomicReference) this.data).set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            case 4:
                PermissionBinding permissionBinding = (PermissionBinding) this.owner;
                androidx.appcompat.app.g_2 request = (androidx.appcompat.app.g_2) this.data;
                ((Executor) permissionBinding.executor).execute(new TaskRunnable(permissionBinding, request, completer, 5));
                return "InternalImageProcessor#process " + request.hashCode();
            case 5:
                ProcessCameraProvider provider = (ProcessCameraProvider) this.owner;
                CameraCore cameraCore = (CameraCore) this.data;
                // The chain built from provider.c and its listener are attached while this lock is
                // held; the direct executor runs the listener on whichever thread completes the
                // chain.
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
                // The completer goes in with the surface, so it is settled through the result the
                // surface request reports.
                textureView.surfaceRequest.provideSurface(surface, CameraExecutors.directExecutor(), new ResultConsumer(1, completer));
                return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]";
        }
    }

    @Override // signal.CancelListener
    public final void onAnimatorCancel() {
        Animator animator = (Animator) this.owner;
        androidx.fragment.app.k1_2 operation = (androidx.fragment.app.k1_2) this.data;
        // The operation is checked before the animator is ended, so a null operation leaves the
        // animator running.
        StringUtils.checkParameter(operation, "$operation");
        animator.end();
        // Level 2 is Log.VERBOSE, so this message is written only when FragmentManager's verbose
        // logging is on.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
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
