package app.ble;

import app.manager.DeviceManager;

/**
 * Holder of the one {@link DeviceManager}, under its BLE name.
 */
public abstract class BleManagerHolder {
    public static final DeviceManager INSTANCE = DeviceManager.INSTANCE;
}
