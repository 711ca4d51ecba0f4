/*
 * Runs one task chosen by an integer kind: run casts its holder and argument to the types that
 * kind expects and performs one step, for example starting or finishing a worker, scheduling work,
 * advancing a serial queue, completing an API connection or sign-in, or updating a camera view,
 * dialog or picker. Any kind without its own case reaches the default branch, which treats the
 * pair as a song change. Several kinds complete a ResultFuture instead of returning a value, and
 * send failures to setException so that whoever waits on the future receives them. The owner and
 * argument fields are read only by notifyCallback, which serves kind 21.
 */
package android.support.v4.media;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.widget.m_2;
import androidx.work.Worker;
import androidx.work.impl.model.WorkSpec;
import api.ApiCallTask;
import api.ApiKey;
import api.ApiManager;
import api.ConnectionNotifier;
import api.SignInCoordinator;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.github.gzuliyujiang.dialog.ModalDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.luck.lib.camerax.CustomCameraView;
import com.luck.picture.lib.magical.MagicalView;
import com.lzx.starrysky.SongInfo;
import accounts.AccountAccessor;
import accounts.AccountAccessorProxy;
import accounts.AccountAccessorStub;
import app.ui.binding.TaskDispatcher;
import clients.ApiClient;
import concurrent.AsyncResult;
import core.FocusResult;
import core.Guards;
import events.ObserverCallback;
import events.ObserverEvent;
import events.ObserverOwner;
import executors.ThreadTask;
import foreground.ForegroundDispatcher;
import futures.Cancelled;
import futures.ResultFuture;
import utils.ForegroundRunnable;
import utils.SerialTaskQueue;
import utils.TaskExecutor;
import menu.MenuItemImpl;
import menu.MenuPresenter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import runnables.ForegroundUpdater;
import app.camera2.ConnectionCallbackHandler;
import picker.MediaPresenter;
import picker.PickerViewModel;
import playback.SongNotifier;
import player.SongListener;
import receivers.AddressCallback;
import recreate.RecreateHelper;
import recreate.RecreationCallbacks;
import scheduling.DelayedScheduler;
import signin.ClientBuilder;
import toast.ToastHelper;
import tracking.ConstraintListener;
import work.ForegroundController;
import work.NotificationInfo;
import work.WorkResult;
import work.WorkLogger;
import worker.DeviceViewModel;
import worker.WorkerWrapper;
import coroutines.WorkTrackerEntry;

/**
 * Left out of the build: the branches of {@link g_2} that are a library's own internal code
 * (MediaBrowserCompat, appcompat's action menu and activity recreation, WorkManager's runner,
 * Play services' connection and sign-in, PictureSelector's camera, album and toast, StarrySky's
 * song notice). They call members that the served libraries hide or lack, or types of theirs that
 * this program doesn't hold, and no job of the app constructs these kinds. The code is g_2's,
 * unchanged.
 */
final class g_2LeftOut {
    /**
     * Read only by notifyCallback, as an ObserverOwner and an ObserverEvent; run's parameters
     * never set them.
     */
    public Object owner;
    public Object argument;

    private final void notifyCallback() {
        ObserverOwner observerOwner = (ObserverOwner) this.owner;
        ObserverEvent event = (ObserverEvent) this.argument;
        // The callback is read and called while the owner's lock is held, so the event goes to
        // whichever callback is set at that moment and the call runs under the lock; a null
        // callback drops the event.
        synchronized (observerOwner.lock) {
            ObserverCallback eventCallback = observerOwner.callback;
            if (eventCallback != null) {
                eventCallback.onEvent(event);
            }
        }
    }

    /** g_2.run(), the left-out kinds. */
    void run(int i, Object holder, Object arg) throws Throwable {
        // A 0/1 flag shared by kinds 1, 18 and 19; each call enters a single case, so it always
        // starts at 0.
        int i4 = 0;
        // Filled only by kind 19, with the account accessor built from the returned binder.
        Object resultStruct = null;
            // Kinds with no case of their own (2, 3, 14, 17, 26 and any other value) reach the
            // default branch at the end.
            switch (i) {
                case 0:
                    boolean debug = k_2.b;
                    if (!debug) {
                        ((h_2) holder).a("onServiceDisconnected");
                        throw null;
                    }
                    Objects.toString((ComponentName) arg);
                    ImageHelper.fail(((h_2) holder).b);
                    throw null;
                case 1:
                    // Kind 1 first reports the mode change when both the menu item and its
                    // callback exist, then handles the popup only while the menu view is attached
                    // to a window, meaning its window token is non-null.
                    m_2 presenter = (m_2) holder;
                    MenuItemImpl menuItemImpl = presenter.c;
                    if (menuItemImpl != null) {
                        MenuPresenter menuPresenter = menuItemImpl.callback;
                        if (menuPresenter != null) {
                            menuPresenter.onMenuModeChange(menuItemImpl);
                        }
                    }
                    Object menuView = presenter.h;
                    View view = (View) menuView;
                    if (view != null && view.getWindowToken() != null) {
                        androidx.appcompat.widget.h_2 menuPopup = (androidx.appcompat.widget.h_2) arg;
                        // The flag becomes 1 either when b() is true or after d(0, 0, false,
                        // false) runs with f set; only then is the popup stored in t.
                        if (!menuPopup.b()) {
                            if (menuPopup.f != null) {
                                menuPopup.d(0, 0, false, false);
                                i4 = 1;
                            }
                        } else {
                            i4 = 1;
                        }
                        if (i4 != 0) {
                            presenter.t = menuPopup;
                        }
                    }
                    // v is cleared on every path through kind 1, whether or not the popup was
                    // stored.
                    presenter.v = null;
                    return;
                case 4:
                    ((RecreationCallbacks) arg).activity = holder;
                    return;
                case 5:
                    ((Application) arg).unregisterActivityLifecycleCallbacks((RecreationCallbacks) holder);
                    return;
                case 6: {
                    try {
                        // Kind 6 prefers the three-argument method that takes a reason string; if
                        // it is null, it falls back to performStop with the two-argument form,
                        // each invoked on arg with the holder as the activity.
                        Method method = RecreateHelper.performStopWithReason;
                        Object activity = holder;
                        Object target = arg;
                        if (method != null) {
                            method.invoke(target, activity, Boolean.FALSE, "AppCompat recreation");
                            return;
                        } else {
                            RecreateHelper.performStop.invoke(target, activity, Boolean.FALSE);
                            return;
                        }
                    } catch (RuntimeException e) {
                        // Only the platform's own "Unable to stop" failure is rethrown
                        if (e.getClass() != RuntimeException.class || e.getMessage() == null || !e.getMessage().startsWith("Unable to stop")) {
                            return;
                        }
                        throw e;
                    } catch (Throwable t) {
                        // Any other Throwable from the reflective call, such as
                        // IllegalAccessException or InvocationTargetException, is logged and not
                        // rethrown.
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                        return;
                    }
                }
                case 7:
                    try {
                        ((Worker) holder).getClass();
                        throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                    } catch (Throwable th4) {
                        ((ResultFuture) arg).setException(th4);
                        return;
                    }
                case 8: {
                    WorkerWrapper workerWrapper = (WorkerWrapper) holder;
                    // Kind 8 does nothing once the worker's future holds a Cancelled value;
                    // otherwise get blocks until arg completes, then the worker starts and its
                    // future completes the wrapper's. A failure of either step goes to
                    // setException.
                    if (!(workerWrapper.future.value instanceof Cancelled)) {
                        try {
                            ((AsyncResult) arg).get();
                            WorkLogger.get().debug(WorkerWrapper.TAG, "Starting work for " + workerWrapper.spec.c);
                            workerWrapper.future.setFuture(workerWrapper.worker.startWork());
                        } catch (Throwable th6) {
                            workerWrapper.future.setException(th6);
                        }
                    }
                    return;
                }
                case 9: {
                    WorkerWrapper workerWrapper2 = (WorkerWrapper) holder;
                    String tag = (String) arg;
                    try {
                        try {
                            // Blocks until the work finishes. A null result is logged and leaves
                            // the wrapper's result unchanged; the finally block runs
                            // onWorkFinished on every path, including cancellation and errors.
                            WorkResult workResult = (WorkResult) workerWrapper2.future.get();
                            if (workResult == null) {
                                WorkLogger.get().error(WorkerWrapper.TAG, workerWrapper2.spec.c + " returned a null result. Treating it as a failure.");
                            } else {
                                WorkLogger.get().debug(WorkerWrapper.TAG, workerWrapper2.spec.c + " returned a " + workResult + ".");
                                workerWrapper2.result = workResult;
                            }
                        } catch (CancellationException e) {
                            WorkLogger logger = WorkLogger.get();
                            String str = WorkerWrapper.TAG;
                            // The cancellation is logged at info level only when the logger's
                            // minimum level is at most 4, the value of Log.INFO.
                            if (logger.minLevel <= 4) {
                                Log.i(str, tag + " was cancelled", e);
                            }
                        } catch (InterruptedException | ExecutionException e2) {
                            WorkLogger.get().errorWithCause(WorkerWrapper.TAG, tag + " failed because it threw an exception/error", e2);
                        }
                        return;
                    } finally {
                        workerWrapper2.onWorkFinished();
                    }
                }
                case 10: {
                    WorkSpec workSpec = (WorkSpec) arg;
                    // Kind 10 logs the work id and passes the spec straight to the wrapped
                    // scheduler.
                    WorkLogger.get().debug(DelayedScheduler.TAG, "Scheduling work " + workSpec.a);
                    DelayedScheduler delayedScheduler = (DelayedScheduler) holder;
                    delayedScheduler.scheduler.schedule(workSpec);
                    return;
                }
                case 11: {
                    ForegroundDispatcher dispatcher = (ForegroundDispatcher) holder;
                    DeviceViewModel processor = dispatcher.workManager.processor;
                    String workId = (String) arg;
                    WorkSpec spec = null;
                    // The running worker's spec is looked up under the processor's lock. It is
                    // then recorded under the dispatcher's own lock only when one exists and b()
                    // holds, with the spec and its constraint job both keyed by d_2.f(spec), so
                    // the two maps stay paired.
                    synchronized (processor.lock) {
                        WorkerWrapper wrapper = processor.findWorker(workId);
                        if (wrapper != null) {
                            spec = wrapper.spec;
                        }
                    }
                    if (spec != null && spec.b()) {
                        synchronized (dispatcher.lock) {
                            dispatcher.specs.put(d_2.f(spec), spec);
                            WorkTrackerEntry job = ConstraintListener.listen(dispatcher.tracker, spec, dispatcher.taskExecutor.dispatcher, dispatcher);
                            dispatcher.jobs.put(d_2.f(spec), job);
                        }
                        return;
                    }
                    return;
                }
                case 12:
                    // Kind 12 schedules the queue's next task in the finally block, so a task that
                    // throws still lets the queue advance while its exception propagates.
                    try {
                        ((Runnable) holder).run();
                    } finally {
                        synchronized (((SerialTaskQueue) arg).lock) {
                            ((SerialTaskQueue) arg).scheduleNext();
                        }
                    }
                    return;
                case 13: {
                    ForegroundRunnable workForegroundRunnable = (ForegroundRunnable) holder;
                    // Kind 13 skips a cancelled future. Otherwise it blocks for the
                    // ForegroundInfo; a null value raises IllegalStateException, which the catch
                    // below sets on the future.
                    if (!(workForegroundRunnable.future.value instanceof Cancelled)) {
                        try {
                            ResultFuture infoFuture = (ResultFuture) arg;
                            NotificationInfo info = (NotificationInfo) infoFuture.get();
                            if (info == null) {
                                throw new IllegalStateException("Worker was marked important (" + workForegroundRunnable.spec.c + ") but did not provide ForegroundInfo");
                            }
                            WorkLogger.get().debug(ForegroundRunnable.TAG, "Updating notification for " + workForegroundRunnable.spec.c);
                            ResultFuture future = workForegroundRunnable.future;
                            ForegroundController controller = workForegroundRunnable.updater;
                            Context context = workForegroundRunnable.context;
                            UUID id = workForegroundRunnable.worker.params.id;
                            TaskExecutor taskExecutor = (TaskExecutor) controller;
                            taskExecutor.getClass();
                            // The update runs on the executor with a fresh future, and the outer
                            // future then follows updateFuture, so it completes only when the
                            // notification update does.
                            ResultFuture updateFuture = new ResultFuture();
                            ForegroundUpdater updateTask = new ForegroundUpdater(taskExecutor, updateFuture, id, info, context, 1);
                            taskExecutor.executor.execute(updateTask);
                            future.setFuture(updateFuture);
                        } catch (Throwable th7) {
                            workForegroundRunnable.future.setException(th7);
                        }
                    }
                    return;
                }
                case 15: {
                    ThreadTask threadTask = (ThreadTask) holder;
                    // With strictNetwork set, any network access on this thread kills the process;
                    // the policy stays on the thread after the task returns.
                    if (threadTask.strictNetwork) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    try {
                        ((Runnable) arg).run();
                    } catch (Throwable th8) {
                        // A Throwable from the task goes to the error handler instead of
                        // propagating out of run.
                        threadTask.errorHandler.handle(th8);
                    }
                    return;
                }
                case 16:
                    ((ModalDialog) holder).h.setText((CharSequence) arg);
                    return;
                case 18: {
                    ConnectionCallbackHandler handler = (ConnectionCallbackHandler) holder;
                    // Kind 18 does nothing when no notifier is registered under the handler's key;
                    // a result whose b is 0 takes the success path, and any other result is
                    // forwarded as it is.
                    ConnectionNotifier manager = (ConnectionNotifier) ((ApiManager) handler.client).clients.get((ApiKey) handler.key);
                    if (manager != null) {
                        ConnectionResult connectionResult = (ConnectionResult) arg;
                        if (connectionResult.b == 0) {
                            i4 = 1;
                        }
                        if (i4 != 0) {
                            handler.connecting = true;
                            // A client that needs sign-in fetches its remote service only once an
                            // account accessor is stored in currentState; otherwise it fetches
                            // with no account and its own scopes.
                            if (((ApiClient) handler.lock).requiresSignIn()) {
                                if (handler.connecting) {
                                    AccountAccessor accountAccessor = (AccountAccessor) handler.currentState;
                                    if (accountAccessor != null) {
                                        ((ApiClient) handler.lock).getRemoteService(accountAccessor, (Set) handler.observer);
                                    }
                                }
                            } else {
                                try {
                                    ApiClient apiClient = (ApiClient) handler.lock;
                                    apiClient.getRemoteService(null, apiClient.getScopes());
                                } catch (SecurityException e5) {
                                    // If the broker refuses with a SecurityException, the client
                                    // is disconnected and the notifier receives a new
                                    // ConnectionResult(10).
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e5);
                                    ((ApiClient) handler.lock).disconnect("Failed to get service from broker.");
                                    manager.onConnectionFailed(new ConnectionResult(10), null);
                                }
                            }
                        } else {
                            manager.onConnectionFailed(connectionResult, null);
                        }
                    }
                    return;
                }
                case 19: {
                    SignInCoordinator coordinator = (SignInCoordinator) holder;
                    zak signInResponse = (zak) arg;
                    ClientBuilder clientBuilder = SignInCoordinator.clientBuilder;
                    ConnectionResult connectionResult2 = signInResponse.b;
                    // Kind 19 needs b to be 0 in both the sign-in result and the resolution result
                    // inside it; an inner failure is reported, the client disconnected and the
                    // case returns early.
                    if (connectionResult2.b == 0) {
                        i4 = 1;
                    }
                    if (i4 != 0) {
                        zav connectionResolutionResponse = signInResponse.c;
                        Guards.requireNonNull(connectionResolutionResponse);
                        ConnectionResult connectionResult3 = connectionResolutionResponse.c;
                        if (connectionResult3.b != 0) {
                            String iConnectionResult = String.valueOf(connectionResult3);
                            Exception exc = new Exception();
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(iConnectionResult), exc);
                            coordinator.callback.onFailed(connectionResult3);
                            coordinator.client.disconnect();
                            return;
                        }
                        ConnectionCallbackHandler connectionCallbackHandler = coordinator.callback;
                        IBinder iBinderParcelable = connectionResolutionResponse.b;
                        if (iBinderParcelable != null) {
                            int flag = AccountAccessorStub.flag;
                            // queryLocalInterface returns the binder's own object when it lives in
                            // this process; otherwise the binder is wrapped in a proxy.
                            IInterface queryLocalInterface = iBinderParcelable.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            resultStruct = queryLocalInterface instanceof AccountAccessor ? (AccountAccessor) queryLocalInterface : new AccountAccessorProxy(iBinderParcelable);
                        }
                        connectionCallbackHandler.getClass();
                        Set scopes;
                        // A missing accessor or null scopes is reported as a new
                        // ConnectionResult(4); otherwise both are stored on the handler, and the
                        // service is fetched at once only while it is connecting.
                        if (resultStruct == null || (scopes = coordinator.scopes) == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            connectionCallbackHandler.onFailed(new ConnectionResult(4));
                        } else {
                            AccountAccessor accountAccessor2 = (AccountAccessor) resultStruct;
                            connectionCallbackHandler.currentState = resultStruct;
                            connectionCallbackHandler.observer = scopes;
                            if (connectionCallbackHandler.connecting) {
                                ((ApiClient) connectionCallbackHandler.lock).getRemoteService(accountAccessor2, scopes);
                            }
                        }
                    } else {
                        coordinator.callback.onFailed(connectionResult2);
                    }
                    // The sign-in client is disconnected on every path through kind 19, early
                    // return included.
                    coordinator.client.disconnect();
                    return;
                }
                case 20: {
                    ((ApiCallTask) holder).getClass();
                    return;
                }
                case 21:
                    // Kind 21 delivers the event stored in the fields, not run's parameters.
                    notifyCallback();
                    return;
                case 22:
                    try {
                        ((CustomCameraView) holder).c = (androidx.camera.lifecycle.c_2) ((AsyncResult) arg).get();
                        ((CustomCameraView) holder).s();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                case 23: {
                    TaskDispatcher focusDispatcher = (TaskDispatcher) holder;
                    try {
                        // The indicator's setDisappear(true) is applied first; then isSuccessful
                        // picks d() or c().
                        FocusResult focusResult = (FocusResult) ((AsyncResult) arg).get();
                        ((CustomCameraView) focusDispatcher.cameraView).N.setDisappear(true);
                        if (focusResult.isSuccessful) {
                            ((CustomCameraView) focusDispatcher.cameraView).N.d();
                        } else {
                            ((CustomCameraView) focusDispatcher.cameraView).N.c();
                        }
                    } catch (Exception ignored) {
                        // A failed focus request leaves the indicator as it is
                    }
                    return;
                }
                case 24:
                    PickerViewModel pickerViewModel = (PickerViewModel) holder;
                    ArrayList allImages = (ArrayList) arg;
                    Object sync = PickerViewModel.sync;
                    // Kind 24 passes the loaded image list to the view model as it is.
                    pickerViewModel.onImagesLoaded(allImages);
                    return;
                case 25: {
                    MagicalView magicalView = ((MediaPresenter) holder).magicalView;
                    int[] size = (int[]) arg;
                    // arg must be an int array with at least two entries, or this throws
                    // ArrayIndexOutOfBoundsException.
                    magicalView.k(size[0], size[1]);
                    return;
                }
                case 27: {
                    String message = (String) holder;
                    ToastHelper.getInstance().getClass();
                    // Duration 0 is Toast.LENGTH_SHORT; the application context is used, and the
                    // message is also kept in e_2.f.
                    Toast.makeText(((Context) arg).getApplicationContext(), message, 0).show();
                    e_2.f = message;
                    return;
                }
                case 28:
                    ImageHelper.fail(arg);
                    throw null;
                default: {
                    // The default branch treats arg as a SongListener and holder as the SongInfo;
                    // a null listener does nothing, and a non-null one must be a SongNotifier or
                    // the cast throws.
                    SongListener listener = (SongListener) arg;
                    if (listener != null) {
                        SongInfo songInfo = (SongInfo) holder;
                        ((SongNotifier) listener).onSongChanged(songInfo);
                    }
                }
            }
    }
}
