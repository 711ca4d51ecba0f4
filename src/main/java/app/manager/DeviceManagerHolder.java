package app.manager;

/**
 * Holder of the one {@link DeviceManager}.
 */
public abstract class DeviceManagerHolder {
    public static final DeviceManager instance = DeviceManager.INSTANCE;
    public static final DeviceManager INSTANCE = DeviceManager.INSTANCE;
}
