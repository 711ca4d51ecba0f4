package repository;

import app.manager.DeviceManager;
import app.manager.DeviceRepository;

/**
 * Holder of the one {@link DeviceManager}, under its repository name.
 */
public abstract class DeviceRepositoryHolder {
    public static final DeviceRepository INSTANCE = (DeviceRepository) DeviceManager.INSTANCE;
}
