package manager;

import app.manager.DeviceManager;

/**
 * The one DeviceManager under this holder's name.
 */
public final class DeviceManagerHolder {

    public static final DeviceManager INSTANCE = DeviceManager.INSTANCE;

    private DeviceManagerHolder() {
    }
}
