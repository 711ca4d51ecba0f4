package app.manager;

/**
 * Holder of the one {@link DeviceManager}, under its repository name.
 */
public abstract class DeviceRepositoryHolder {
    public static final DeviceRepository instance = (DeviceRepository) DeviceManager.INSTANCE;
}
