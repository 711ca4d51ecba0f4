package constant;

/**
 * The runtime permissions the device screens ask for.
 */
public final class PermissionConstants {
    /** Bluetooth scanning before Android 12: location is needed to scan. */
    public static final String[] SCAN_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /** Bluetooth scanning and connecting from Android 12 on. */
    public static final String[] SCAN_PERMISSIONS_S = {
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /** The phone's location, for the find screen. */
    public static final String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private PermissionConstants() {
    }
}
