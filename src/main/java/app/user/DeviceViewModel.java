/*
 * Exposes the current device's connection, name, battery and ANC mode, and sends work mode
 * changes, over one of two device back ends chosen by device type. The constructor picks the
 * DeviceModelImpl kind. getConnectionLiveData attaches a DeviceStateCallback of type 3 on first
 * use. setWorkMode sends a request through the back end for that kind, and onCleared undoes that
 * kind's registrations.
 */
package app.user;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.request.WorkModeRequest;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import java.util.HashMap;

import app.callback2.MultiTypeDispatcher;
import app.core.WorkModeParams;
import app.device.DeviceCallbackAdapter;
import app.device.DeviceModelImpl;
import app.manager.AudioRouteController;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;

public final class DeviceViewModel extends ViewModel {
    public final DeviceModelImpl deviceModel;
    public MutableLiveData connectionLiveData;
    public MutableLiveData deviceNameLiveData;
    public MutableLiveData powerLiveData;
    public MutableLiveData ancModeLiveData;


    /**
     * Type 1 devices get DeviceModelImpl kind 1 and all others get kind 0. onCleared,
     * getConnectionLiveData and setWorkMode branch on this kind.
     */
    public DeviceViewModel() {
        HashMap devices = DeviceManager.deviceMap;
        DeviceManager mgr = DeviceManagerHolder.instance;
        if (mgr.getDeviceType() == 1) {
            this.deviceModel = new DeviceModelImpl(1);
        } else {
            this.deviceModel = new DeviceModelImpl(0);
        }
    }

    @Override
    public final void onCleared() {
        DeviceModelImpl source = deviceModel;
        int kind = source.kind;
        DeviceCallbackAdapter callback = source.deviceCallbackAdapter;
        // These fields are read once here. What they hold depends on the kind, so each cast below
        // holds only in the case that matches it.
        Object ancObserver = source.rcspListener;
        Object powerObserver = source.volumeMonitor;
        switch (kind) {
            // Kind 0 registers observers on the comm manager's live data, so each one must be
            // removed here or that live data keeps holding them.
            case 0: {
                HashMap devices = DeviceManager.deviceMap;
                if (callback != null) {
                    DeviceManager.listeners.remove(callback);
                }
                ((DefaultDeviceCommManager) source.deviceManager).getDeviceName().removeObserver(source.nameObserver);
                ((DefaultDeviceCommManager) source.deviceManager).getDevicePower().removeObserver((Observer) powerObserver);
                ((DefaultDeviceCommManager) source.deviceManager).getDeviceAncMode().removeObserver((Observer) ancObserver);
                ((DefaultDeviceCommManager) source.deviceManager).getDeviceWorkMode().removeObserver(source.deviceStateObserver);
                break;
            }
            // Other kinds use the controller. The event callback is unregistered, and the audio
            // route controller's receiver is unregistered only while enabled, because
            // unregistering a receiver that is not registered throws IllegalArgumentException.
            default: {
                RCSPController controller = (RCSPController) source.controller;
                controller.removeBTRcspEventCallback((BTRcspEventCallback) ancObserver);
                AudioRouteController audioCtrl = (AudioRouteController) powerObserver;
                if (audioCtrl.enabled) {
                    // A failure here is printed and swallowed so that the rest of the cleanup
                    // still runs; in that case enabled stays true.
                    try {
                        audioCtrl.context.unregisterReceiver(audioCtrl.dialog);
                        audioCtrl.jieliHelper = null;
                        audioCtrl.enabled = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cleared again outside the try, so it is null even when unregistering failed.
                audioCtrl.jieliHelper = null;
                HashMap devices = DeviceManager.deviceMap;
                if (callback == null) {
                    break;
                }
                DeviceManager.listeners.remove(callback);
                break;
            }
        }
    }

    /**
     * The connection callback is attached only on first request. Both kinds store it as
     * connectionCallback, which notifyConnection reports to.
     */
    public final MutableLiveData getConnectionLiveData() {
        // The callback is created and stored only once, when the live data is first built; later
        // calls return the same object.
        if (connectionLiveData == null) {
            connectionLiveData = new MutableLiveData();
            DeviceStateCallback callback = new DeviceStateCallback(this, 3);
            DeviceModelImpl source = deviceModel;
            switch (source.kind) {
                case 0:
                    source.connectionCallback = callback;
                    break;
                default:
                    source.connectionCallback = callback;
                    break;
            }
        }
        return connectionLiveData;
    }

    public final void setWorkMode(WorkModeParams mode) {
        DeviceModelImpl source = deviceModel;
        // For kind 0, only GAME maps to flag 1 and every other mode maps to 0. For example, GAME
        // sends a WorkModeRequest with 1.
        int gameFlag = 1;
        switch (source.kind) {
            case 0: {
                WorkModeRequest request = new WorkModeRequest(mode != WorkModeParams.GAME ? (byte) 0 : (byte) gameFlag);
                ((DefaultDeviceCommManager) source.deviceManager).sendRequest(request);
                break;
            }
            default: {
                RCSPController controller = (RCSPController) source.controller;
                // Other kinds write mode.value as one byte under setting 5 for the device in use.
                // Only its low eight bits are sent. A MultiTypeDispatcher of type 3, built from
                // source and mode, receives the result.
                controller.modifyDeviceSettingsInfo(controller.getUsingDevice(), 5, new byte[]{(byte) mode.value}, new MultiTypeDispatcher(source, mode, 3));
                break;
            }
        }
    }
}
