package app.compat;

/**
 * Result hook for CompatHelper.requestPermissions, which stores it on a PickerPresenter fragment.
 */
public interface PermissionCallback {
    // Called when every requested permission is already granted.
    void onGranted();

    void onDenied();
}
