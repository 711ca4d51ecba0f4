package manager;

import app.manager.DeviceManager;

/**
 * Holder of the one {@link DeviceManager}.
 */
public abstract class DeviceManagerHolder {
    public static final DeviceManager INSTANCE = DeviceManager.INSTANCE;
}
