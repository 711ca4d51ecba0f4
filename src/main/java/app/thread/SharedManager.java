/*
 * Serves several unrelated roles through three untyped fields whose meaning depends on the
 * constructor used: a singleton holding a main-thread Handler and two executors, a device-name
 * callback, a permission-confirmation callback and a view binding. Each callback casts the fields
 * to the types it needs, so wrong objects fail with ClassCastException only when that callback
 * runs.
 */
package app.thread;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.selviro.ai.ui.AIHomeActivity;

import app.camera2.CallbackAdapter;

import app.device.WorkModeListener;

import app.manager.DeviceManager;
import app.manager.DeviceRepository;

import app.ui.binding.TaskDispatcher;

import app.ui.handlers.ActionCallback2;

import app.work.PermissionTask2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import u.RejectedTaskHandler;

import app.dialog2.ConfirmCallback;

public final class SharedManager implements OnRcspActionCallback, androidx.viewbinding.ViewBinding, ConfirmCallback {
    // Selects which of the merged behaviours the shared callbacks perform
    public final int type;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile SharedManager instance;

    public static SharedManager cachedInstance;

    public SharedManager(Object first, Object second, Object third, int i) {
        this.type = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onSuccess(BluetoothDevice bluetoothDevice, Object result) {
        Integer deviceName = (Integer) result;
        e_2.W("DeviceModelImpl", "configDeviceName onSuccess = " + deviceName);
        ((WorkModeListener) this.second).onResult(Boolean.TRUE);
        HashMap map = DeviceManager.cache;
        DeviceManager deviceManager = DeviceRepository.instance;
        DeviceInfo deviceInfo = deviceManager.getDeviceInfo();
        if (deviceInfo != null) {
            deviceManager.updateDeviceName(deviceInfo.getMac(), (String) this.third);
        }
    }

    // Same fields as the four-argument constructor, assigned in a different order
    public SharedManager(Object second, Object third, Object first, int i, int order) {
        this.type = i;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    public SharedManager() {
        this.type = 0;
        this.first = new Handler(Looper.getMainLooper());
        // With a SynchronousQueue no task waits: once 900 threads are busy, a further task goes to
        // the rejection handler.
        this.second = new LoggingThreadPoolExecutor(200, 900, TimeUnit.MILLISECONDS, new SynchronousQueue(), new NamedThreadFactory("CommonPool"));
        this.third = new ScheduledThreadPoolExecutor(900, new NamedThreadFactory("CommonScheduled"), new RejectedTaskHandler(2));
        Log.i("ThreadPoolManager", String.format("ThreadPoolManager: init, customize thread min counts is %d,  max counts is %d", new Object[]{200, 900}));
    }

    public static SharedManager getInstance() {
        // The unlocked check skips locking once built; the check inside the lock stops two threads
        // from both constructing.
        if (instance == null) {
            synchronized (SharedManager.class) {
                if (instance == null) {
                    instance = new SharedManager();
                }
            }
        }
        return instance;
    }

    /** Declining the permission prompt does nothing. */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        // Requires first to be the AIHomeActivity, second the List for the permission request and
        // third the outcome callback.
        AIHomeActivity activity = (AIHomeActivity) this.first;
        String prompt = activity.getString(R.string.voice_assistant_permission_prompt);
        AIHomeActivity.showPermissionHint(activity, prompt);
        PermissionTask2 permissionTask = new TaskDispatcher((AIHomeActivity) this.first).createPermissionRequest((List) this.second);
        ActionCallback2 callback = (ActionCallback2) this.third;
        permissionTask.request(new CallbackAdapter(this, 14, callback));
    }

    @Override
    public final View getRoot() {
        // The root is whatever ConstraintLayout was stored in second.
        return (ConstraintLayout) this.second;
    }

    /**
     * Works only where second is a ThreadPoolExecutor, as in the singleton; failures surface
     * through LoggingThreadPoolExecutor's logging.
     */
    public final void submitTask(Runnable runnable) {
        ((ThreadPoolExecutor) this.second).submit(runnable);
    }

    /**
     * Reports false to the same listener onSuccess reports true to, and saves no name.
     */
    @Override
    public final void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
        ((WorkModeListener) this.second).onResult(Boolean.FALSE);
    }

}
