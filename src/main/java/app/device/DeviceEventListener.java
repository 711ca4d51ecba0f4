/*
 * Listens to both the RCSP controller and DeviceManager, so it receives device-list changes and
 * connection events from two sources. Any list or status change rebuilds the item list through
 * deviceListListener. Status changes are also posted to connectionListener's view model.
 * Connection events for targetAddress resolve the pending connectingTask and then clear it: a
 * connected outcome opens device settings, and a disconnected one cancels the task. Events for
 * other addresses only update the current address.
 */
package app.device;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.belnovel.audio.data.DeviceInfo;

import app.util.NavigationUtils;
import app.callback2.MultiTypeDispatcher;
import app.manager.DeviceListener;
import app.manager.DeviceManager;
import manager.DeviceManagerHolder;
import device.spp.SppDevice;
import app.user.DeviceListMapper;

import java.util.ArrayList;

public final class DeviceEventListener extends BTRcspEventCallback implements DeviceListener {

    public final RCSPController rcspController;

    public DeviceListMapper deviceListListener;
    /**
     * This is the pending connection to targetAddress. It is set to null as soon as a connect or
     * disconnect event for that address arrives, so it is opened or cancelled at most once.
     */
    public MultiTypeDispatcher connectingTask;
    public String targetAddress = "";
    public DeviceListMapper connectionListener;

    public DeviceEventListener() {
        this.rcspController = RCSPController.getInstance();
        // The listener registers itself with both event sources as it is constructed.
        rcspController.addBTRcspEventCallback(this);
        DeviceManager.addListener(this);
    }

    @Override
    public void onDevicesLoaded(ArrayList devices) {
        if (deviceListListener != null) {
            deviceListListener.convertToItems(devices);
        }
    }

    @Override
    public void onDeviceAdded(DeviceInfo device) {
        if (deviceListListener != null) {
            // The whole list is rebuilt from DeviceManager instead of appending just the one added
            // device.
            deviceListListener.convertToItems(DeviceManager.getDeviceList());
        }
    }

    @Override
    public void onDeviceStateChanged(SppDevice sppDevice, int state) {
        String address = sppDevice.deviceAddress();
        BluetoothDevice bluetoothDevice = NavigationUtils.getRemoteDevice(address);
        // State 2 counts as connected and 0 as disconnected; any other state changes nothing. On
        // connect, the address becomes the current one only if it passes isValidMac.
        if (state == 2) {
            DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
            if (NavigationUtils.isValidMac(address)) {
                deviceManager.setCurrentAddress(address);
            }
            if (bluetoothDevice != null) {
                // If the address has no BluetoothDevice, matching is skipped and connectingTask
                // stays pending.
                if (bluetoothDevice.getAddress().equals(targetAddress)) {
                    if (connectingTask != null) {
                        connectingTask.openDeviceSettings();
                    }
                    connectingTask = null;
                }
            }
        } else if (state == 0) {
            if (bluetoothDevice != null) {
                if (bluetoothDevice.getAddress().equals(targetAddress)) {
                    if (connectingTask != null) {
                        connectingTask.cancel();
                    }
                    connectingTask = null;
                }
            }
        }
    }

    @Override
    public void onDeviceStatusChanged(DeviceInfo device, int status) {
        if (deviceListListener != null) {
            deviceListListener.convertToItems(DeviceManager.getDeviceList());
        }

        if (connectionListener != null) {
            connectionListener.viewModel
                    .connectedLiveData.postValue(device);
        }
    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
        // The base callback runs first. Then status 1 or 4 for targetAddress opens device
        // settings, and status 0 or 2 cancels the task. For example, status 4 for the target opens
        // settings and clears connectingTask.
        super.onConnection(device, status);
        switch (status) {
            case 1:
            case 4:
                if (device.getAddress().equals(targetAddress)) {
                    if (connectingTask != null) {
                        connectingTask.openDeviceSettings();
                    }
                    connectingTask = null;
                }
                break;
            case 0:
            case 2:
                if (device.getAddress().equals(targetAddress)) {
                    if (connectingTask != null) {
                        connectingTask.cancel();
                    }
                    connectingTask = null;
                }
                break;
            default:
                break;
        }

        switch (status) {
            case 1: {
                // Only status 1 also records the address as current, using the same isValidMac
                // check as the SPP path.
                DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
                String address = device.getAddress();
                if (NavigationUtils.isValidMac(address)) {
                    deviceManager.setCurrentAddress(address);
                }
                device.getAddress().equals(deviceManager.connectedAddress);
                break;
            }
            case 0:
            case 2: {
                String address = device.getAddress();
                address.equals(DeviceManagerHolder.INSTANCE.connectedAddress);
                break;
            }
            default:
                break;
        }
    }

}
