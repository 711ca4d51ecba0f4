/*
 * Holds a device scan model. On clearing, it stops the model's LE scan, removes the model from the
 * Bluetooth and device managers' listeners, drops its pending connections and unregisters its
 * event callback from the controller.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.HashMap;

import app.device.DeviceScanModelImpl;
import app.manager.BluetoothManager;
import app.manager.DeviceManager;

public final class RcspViewModel extends ViewModel {
    public final DeviceScanModelImpl rcspCallbackHolder = new DeviceScanModelImpl();
    public MutableLiveData rcspLiveData;

    @Override
    public final void onCleared() {
        DeviceScanModelImpl listener = this.rcspCallbackHolder;

        listener.scanConfig.stopLeScan();
        BluetoothManager.listeners.remove(listener);
        listener.pendingConnections.clear();
        RCSPController.getInstance().removeBTRcspEventCallback(listener.rcspEventListener);
        HashMap devices = DeviceManager.deviceMap;

        DeviceManager.listeners.remove(listener);

    }
}
