package app.ble;

import app.manager.DeviceManager;

/**
 * {@link DeviceManager} under the name the add-device screen reaches it by; its instance is
 * {@link BleManagerHolder#INSTANCE}.
 */
public class BleManager extends DeviceManager {

    private BleManager() {
    }
}
