package app.manager;

/**
 * {@link DeviceManager} under the name some screens reach it by; the one instance,
 * {@link DeviceManager#INSTANCE}, is of this class.
 */
public class DeviceRepository extends DeviceManager {

    DeviceRepository() {
    }
}
