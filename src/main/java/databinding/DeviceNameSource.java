package databinding;

/**
 * Where a device's name is handed on: the callback that puts it in the name screen's data.
 */
public final class DeviceNameSource {
    public Object callback;
}
