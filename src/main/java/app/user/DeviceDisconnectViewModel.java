/*
 * Removes a device the user disconnects and keeps the device list live data in step. disconnect
 * closes the link according to its connection type, drops the device from the history and from the
 * shared device map, saves the remaining list and posts a follow-up to the manager's handler. If a
 * list listener is set, it then rebuilds the list items through DeviceListMapper. onCleared
 * detaches the event listener from the controller and from the manager's listeners.
 */
package app.user;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.tool.DeviceAddrManager;

import java.util.HashMap;

import app.bluetooth.BluetoothUtils;
import app.device.DeviceEventListener;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import device.spp.SppDevice;

public final class DeviceDisconnectViewModel extends ViewModel {
    public final DeviceEventListener rcspCallback = new DeviceEventListener();
    public MutableLiveData devicesLiveData;

    public MutableLiveData connectedLiveData;

    public final void disconnect(String mac) {
        DeviceEventListener callback = rcspCallback;

        HashMap devices = DeviceManager.deviceMap;
        DeviceManager manager = DeviceManagerHolder.instance;
        // Connect type 2 uses a per-device SPP link, which is released and removed from the
        // manager's map by address; all other types are disconnected through the controller.
        if (DeviceManager.getConnectType(mac).getValue() == 2) {
            BluetoothDevice device = BluetoothUtils.getRemoteDevice(mac);
            if (device != null) {
                HashMap sppDevices = manager.sppDeviceMap;
                SppDevice sppDevice = (SppDevice) sppDevices.get(device.getAddress());
                if (sppDevice != null) {
                    sppDevice.release();
                    sppDevices.remove(device.getAddress());
                }
            }
        } else {
            callback.rcspController.disconnectDevice(BluetoothUtils.getRemoteDevice(mac));
        }

        DeviceAddrManager.getInstance().removeHistoryBluetoothDevice(mac);
        DeviceManager.deviceMap.remove(mac);

        DeviceManager.saveDeviceList(DeviceManager.getDeviceList());

        DeviceManager.handler.post(new com.jieli.filebrowse.ItemLongClickListener(manager, 5, mac));
        DeviceListMapper listener = callback.deviceListListener;
        callback.deviceListListener = listener;
        // With no listener set, nothing rebuilds the items, and devicesLiveData keeps its old
        // value.
        if (listener != null) {
            listener.convertToItems(DeviceManager.getDeviceList());
        }
    }

    @Override
    public final void onCleared() {
        DeviceEventListener callback = rcspCallback;

        callback.rcspController.removeBTRcspEventCallback(callback);
        HashMap devices = DeviceManager.deviceMap;
        DeviceManager.listeners.remove(callback);
    }
}
