package app.eq;

/**
 * The device list's title-bar button: it opens the find screen once location may be used.
 */
public interface EqListCallback extends app.listener.EqListCallback {
    void checkLocationPermission();

    @Override
    default void onSwitchToCustom() {
        checkLocationPermission();
    }
}
