/*
 * Picks a settings presenter when the model is built, based on the shared device manager's device
 * type, and exposes its status through a live data that is created on first request. The first
 * call to getStatusLiveData creates that live data and attaches a listener to the presenter.
 * getOtaInfo goes through the same path, and onCleared releases the presenter.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import app.device.FirmwareUpgradeManager;
import app.device.SettingsPresenter;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.support.DefaultSettingsPresenter;

public final class ConnectionViewModel extends ViewModel {
    public final SettingsPresenter manager;
    public MutableLiveData statusLiveData;

    public ConnectionViewModel() {
        HashMap devices = DeviceManager.deviceMap;
        DeviceManager mgr = DeviceManagerHolder.instance;
        // Type 2 gets the firmware upgrade manager; any other type, such as 0 or 1, gets the
        // default presenter built with 8.
        if (mgr.getDeviceType() == 2) {
            this.manager = new FirmwareUpgradeManager();
        } else {
            this.manager = new DefaultSettingsPresenter(8);
        }
    }

    @Override
    public final void onCleared() {
        manager.release();
    }

    public final MutableLiveData getStatusLiveData() {
        if (statusLiveData == null) {
            statusLiveData = new c0_2();
            com.jieli.bluetooth.impl.c_2 listener = new com.jieli.bluetooth.impl.c_2(20, this);
            manager.setBluetoothListener(listener);
        }
        return statusLiveData;
    }

    /** The OTA info (current and upgradable version, file URL) the presenter reports. */
    public final c0_2 getOtaInfo() {
        return (c0_2) getStatusLiveData();
    }
}
