/*
 * Supplies device state to a screen through six WorkModeListener callbacks, using one of two
 * setups chosen by kind. Kind 1 drives the RCSP controller: it registers an RCSP event adapter,
 * watches system volume changes through a broadcast receiver, and listens to DeviceManager. Any
 * other kind uses the device comm manager, with four DeviceStateObserver instances that turn
 * power, ANC mode, low-latency state and name updates into callback calls. The callback fields are
 * read when each event arrives, so a callback set later still gets the events after it. A callback
 * left null drops them.
 */
package app.device;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import app.callback.EventRouter;
import app.manager.AudioRouteController;
import app.manager.DeviceManager;
import manager.DeviceManagerHolder;
import manager.RcspCallbackAdapter;
import drm.ToastUtils;

public final class DeviceModelImpl implements DeviceModel {

    /**
     * For kind 1, this is the same helper object given to the volume monitor. Otherwise it is the
     * low-latency observer of type 2.
     */
    public final Observer deviceStateObserver;
    /**
     * For kind 1, the AudioRouteController that watches volume changes. Otherwise, the power
     * observer of type 0.
     */
    public final Object volumeMonitor;
    /**
     * For kind 1, the RCSP event adapter. Otherwise, the ANC mode observer of type 1.
     */
    public final Object rcspListener;
    public final DeviceCallbackAdapter deviceCallbackAdapter;
    /**
     * For kind 1, the RCSP controller, which requestSettings casts back. Otherwise, a Handler on
     * the main looper.
     */
    public final Object controller;
    public DeviceStateObserver nameObserver;
    /**
     * Assigned only in the default setup. requestSettings casts it to DefaultDeviceCommManager on
     * the kind 0 path.
     */
    public Object deviceManager;
    public final int kind;
    /** The same as kind, under the name the rename path reads. */
    public final int type;

    public WorkModeListener powerCallback;
    public WorkModeListener connectionCallback;
    public WorkModeListener deviceNameCallback;
    public WorkModeListener workModeListener;
    public WorkModeListener ancCallback;
    public WorkModeListener connectStateCallback;

    public DeviceModelImpl(int kind) {
        this.kind = kind;
        this.type = kind;
        switch (kind) {
            case 1:
                RCSPController instance = RCSPController.getInstance();
                this.controller = instance;
                RcspCallbackAdapter rcspCallbackAdapter = new RcspCallbackAdapter(1, this);
                this.rcspListener = rcspCallbackAdapter;
                com.jieli.bluetooth.impl.c_2 helper = new com.jieli.bluetooth.impl.c_2(2, this);
                this.deviceStateObserver = helper;
                this.deviceCallbackAdapter = new DeviceCallbackAdapter(this, 1);
                instance.addBTRcspEventCallback(rcspCallbackAdapter);
                Context context = ToastUtils.context;
                AudioRouteController monitor = new AudioRouteController(context);
                this.volumeMonitor = monitor;

                // 初始化广播接收器
                monitor.dialog = new androidx.appcompat.app.a0_2(monitor);

                // 注册广播接收器
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.media.VOLUME_CHANGED_ACTION"); // 监听音量变化
                // The receiver is registered on the context held by ToastUtils. The filter holds
                // only the volume-change action, so the receiver gets no other broadcasts.
                context.registerReceiver(monitor.dialog, filter);
                monitor.enabled = true;

                monitor.jieliHelper = helper;

                DeviceManager.addListener(this.deviceCallbackAdapter);
                break;
            default:
                // In the default setup, all four observers are created, but only the name observer
                // is attached here. It uses observeForever, so it keeps receiving updates with no
                // lifecycle owner until it is removed.
                this.controller = new Handler(Looper.getMainLooper());
                this.volumeMonitor = new DeviceStateObserver(this, 0);
                this.rcspListener = new DeviceStateObserver(this, 1);
                this.deviceStateObserver = new DeviceStateObserver(this, 2);
                this.nameObserver = new DeviceStateObserver(this, 3);
                this.deviceCallbackAdapter = new DeviceCallbackAdapter(this, 0);

                DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
                DeviceManager.addListener(this.deviceCallbackAdapter);
                DefaultDeviceCommManager commManager = deviceManager.getCommManager();
                this.deviceManager = commManager;

                // If the comm manager has no name LiveData, no name updates are observed.
                if (commManager.getDeviceName() != null) {
                    ((DefaultDeviceCommManager) this.deviceManager).getDeviceName().observeForever(this.nameObserver);
                }
        }
    }

    public void notifyDeviceName(String deviceName) {
        // Both kinds send names to deviceNameCallback.
        switch (kind) {
            case 0:
                if (this.deviceNameCallback != null) {
                    this.deviceNameCallback.onResult(deviceName);
                }
                break;
            default:
                if (this.deviceNameCallback != null) {
                    this.deviceNameCallback.onResult(deviceName);
                }
        }
    }

    /** The device was renamed: the screen shows the new name. */
    public void updateName(String deviceName) {
        notifyDeviceName(deviceName);
    }

    public void requestSettings() {
        // Kind 0 sends a work-mode info request through the comm manager. Kind 1 asks RCSP for the
        // settings of the device in use, with the constant 32 and an EventRouter built with 19 and
        // this model as the reply handler.
        switch (kind) {
            case 0:
                ((DefaultDeviceCommManager) deviceManager).sendRequest(DeviceInfoRequest.simpleInfoRequest().requireWorkMode());
                break;
            default:
                RCSPController rcspController = (RCSPController) controller;
                rcspController.getDeviceSettingsInfo(rcspController.getUsingDevice(), 32, new EventRouter(19, this));
        }
    }

    // 根据参数通知界面更新连接状态。
    public void notifyConnectState(boolean isConnect) {
        // Nothing is logged when no callback is set.
        if (connectStateCallback == null)
            return;
        com.bumptech.glide.e_2.W("DeviceModelImpl", "notifyConnectState " + isConnect);
        connectStateCallback.onResult(isConnect);
    }

    public void notifyConnection(boolean connection) {
        // Unlike notifyConnectState, this logs the value even when connectionCallback is null.
        com.bumptech.glide.e_2.W("DeviceModelImpl", "notifyConnection = " + connection);
        if (connectionCallback == null)
            return;
        connectionCallback.onResult(connection);
    }

}
