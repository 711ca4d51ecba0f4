package app.device;

import com.jieli.bluetooth.impl.c_2;

import app.callback.EventRouter;

/**
 * Settings presenter contract. isConnected() reports the current device link.
 */
public interface SettingsPresenter {

    void refresh();

    void release();

    boolean isConnected();

    void setListener(EventRouter listener);

    void setBluetoothListener(c_2 bluetoothListener);
}
