package app.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.HashMap;

import app.device.RcspDeviceListener;
import app.manager.BluetoothManager;
import app.manager.DeviceManager;

public final class RcspViewModel extends ViewModel {
    public final RcspDeviceListener rcspCallbackHolder = new RcspDeviceListener();
    public MutableLiveData rcspLiveData;

    /**
     * Cancels the listener's task, then removes the listener from BluetoothManager, its own
     * callbacks, the RCSP controller and DeviceManager.
     */
    @Override
    public final void onCleared() {
        RcspDeviceListener listener = this.rcspCallbackHolder;

        listener.task.cancel();
        BluetoothManager.eventListeners.remove(listener);
        listener.callbacks.clear();
        RCSPController.getInstance().removeBTRcspEventCallback(listener.rcspEventCallback);
        HashMap devices = DeviceManager.deviceMap;

        DeviceManager.listeners.remove(listener);

    }
}
