package app.device;

import com.jieli.bluetooth.impl.c_2;

import app.callback.EventRouter;

/**
 * Settings presenter contract. isUpgrading() reports whether an upgrade is running.
 */
public interface SettingsPresenter {

    void release();

    void checkFirmware();

    boolean isUpgrading();

    void setListener(EventRouter listener);

    void setBluetoothListener(c_2 bluetoothListener);
}
