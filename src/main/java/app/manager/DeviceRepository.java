package app.manager;

/**
 * The one DeviceManager under the name and holders some callers use: DeviceManager.INSTANCE is a
 * DeviceRepository.
 */
public final class DeviceRepository extends DeviceManager {

    DeviceRepository() {
    }
}
