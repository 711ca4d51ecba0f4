package repository;

import app.manager.DeviceManager;

/**
 * Holder of the one {@link DeviceManager}, under its repository name.
 */
public abstract class DeviceRepositoryHolder {
    public static final DeviceManager INSTANCE = DeviceManager.INSTANCE;
}
