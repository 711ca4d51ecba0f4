/*
 * Forwards DeviceManager events to a DeviceModelImpl, and kind decides which events matter. Kind 0
 * passes on added devices and connection changes of the current device. Kind 1 passes on added
 * device names and status 0 for the connected address. Every handler casts the model to
 * DeviceModelImpl.
 */
package app.device;

import com.belnovel.audio.data.DeviceInfo;

import app.manager.DeviceListener;
import manager.DeviceManagerHolder;
import device.spp.SppDevice;

import java.util.ArrayList;

public final class DeviceCallbackAdapter implements DeviceListener {

    public final DeviceModel model;
    public final int kind;

    public DeviceCallbackAdapter(DeviceModel listener, int kind) {
        this.kind = kind;
        this.model = listener;
    }

    @Override
    public void onDevicesLoaded(ArrayList devices) {

    }

    @Override
    public void onDeviceAdded(DeviceInfo device) {
        switch (kind) {
            case 0:
                WorkModeListener connectStateCallback = ((DeviceModelImpl) model).connectStateCallback;
                if (connectStateCallback != null) {
                    connectStateCallback.onResult(device);
                }
                break;
            default:
                ((DeviceModelImpl) model).notifyDeviceName(device.getDeviceName());
        }
    }

    @Override
    public void onDeviceStateChanged(SppDevice sppDevice, int state) {
        switch (kind) {
            case 0:
                DeviceInfo currentDevice = DeviceManagerHolder.INSTANCE.getCurrentDevice();
                // Without a current device there is nothing to compare the event against, so it is
                // dropped.
                if (currentDevice == null) {
                    return;
                }
                // Only events for the current device's MAC are passed on. State 2 counts as
                // connected and any other state as not connected. For example, state 2 on that MAC
                // gives notifyConnection(true), and state 0 gives false.
                if (sppDevice.deviceAddress().equals(currentDevice.getMac())) {
                    ((DeviceModelImpl) model).notifyConnection(state == 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeviceStatusChanged(DeviceInfo device, int status) {
        switch (kind) {
            case 0:
                break;
            default:
                if (device == null) return;
                String connectedAddr = DeviceManagerHolder.INSTANCE.connectedAddress;
                // Kind 1 reacts only to status 0 for the address DeviceManager records as
                // connected, and reports it as not connected. The null check on connectedAddr
                // comes before the equals call.
                if (connectedAddr != null && connectedAddr.equals(device.getMac()) && status == 0) {
                    ((DeviceModelImpl) model).notifyConnectState(false);
                }
        }
    }

}
